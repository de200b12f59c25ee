/*
 * Drives MainActivity under Robolectric with native graphics, writing real PNG files into the
 * activity's cache folder and then checking the grid, the toasts, the dialog and the details
 * screen. Each test makes the folder with Start.cacheFolder and fills it before calling
 * Start.load, which returns only once the background load has finished. The png helper builds
 * either a flat-colour image, which compresses to very little, or seeded noise, whose file size
 * follows its pixel count. This lets a test choose which sample factor a file should get.
 */
package com.prinolor.ingress.cacheview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.FutureTask;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * This gives each test its own controller. Calling get() before setup already yields the
     * activity whose path field cacheFolder reads.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

    @Test
    public void loadEndsWithOneCellPerVisibleEntry() throws Exception {
        File cache = Start.cacheFolder(controller.get());
        File a = png(cache, "a.png", 40, 30, false);
        File b = png(cache, "b.png", 20, 10, false);
        // Its name starts with a dot, so the grid is expected to leave it out.
        png(cache, ".hidden.png", 8, 8, false);
        File folder = new File(cache, "folder");
        // A subfolder is expected to get a cell, but one with no bitmap.
        folder.mkdir();

        GridView grid = (GridView) Start.load(controller).findViewById(R.id.gridView);

        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The three cells are a, b and folder; the hidden file would have made a fourth.
        assertEquals(3, grid.getChildCount());
        Map<String, Bitmap> shown = new HashMap<String, Bitmap>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageItem item = (ImageItem) grid.getItemAtPosition(i);
            // Results are keyed by path because the test does not fix the order of the cells.
            shown.put(item.getFilePath(), shown((ImageView) grid.getChildAt(i)));
        }
        assertSize(40, 30, shown.get(a.getPath()));
        assertSize(20, 10, shown.get(b.getPath()));
        assertTrue(shown.containsKey(folder.getPath()));
        // containsKey together with a null value shows that the folder's cell exists but its
        // ImageView holds no drawable.
        assertNull(shown.get(folder.getPath()));
    }

    @Test
    public void emptyOrUnlistableCacheFolderEndsInToastAndFinish() throws Exception {
        // cacheFolder is never called here, so the folder is neither made nor filled.
        MainActivity empty = Start.load(controller);
        assertTrue(empty.isFinishing());
        assertEquals("ERROR! Cannot access Ingress cache directory.", ShadowToast.getTextOfLatestToast());

        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class);
        File cache = Start.cacheFolder(other.get());
        // A plain file takes the folder's place, so it cannot be listed as a directory; this is
        // the second case the test name covers.
        cache.delete();
        cache.createNewFile();
        assertTrue(Start.load(other).isFinishing());
        // One toast comes from each activity, so both cases toasted.
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void tapOpensDetailsOnThatCellsFileAtFullSize() throws Exception {
        File cache = Start.cacheFolder(controller.get());
        Map<String, int[]> sizes = new HashMap<String, int[]>();
        sizes.put(png(cache, "small.png", 16, 12, false).getPath(), new int[] {16, 12});
        // Over 4 KiB, so its thumbnail is half size.
        sizes.put(png(cache, "noise.png", 64, 48, true).getPath(), new int[] {64, 48});
        MainActivity main = Start.load(controller);
        GridView grid = (GridView) main.findViewById(R.id.gridView);

        // This clicks position 1, whichever file the listing put there; sizes is then looked up by
        // that cell's path.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));

        Intent intent = shadowOf(main).getNextStartedActivity();
        String path = ((ImageItem) grid.getItemAtPosition(1)).getFilePath();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(path, intent.getStringExtra("filename"));
        // setup() runs onCreate with the captured intent, so DetailsActivity decodes that same
        // path.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // The image is full size even for noise.png, whose grid thumbnail is 64/2 by 48/2, that is
        // 32x24.
        assertSize(sizes.get(path)[0], sizes.get(path)[1], shown((ImageView) details.findViewById(R.id.image)));
    }

    @Test
    public void sampleSizeGrowsWithFileSize() throws Exception {
        File cache = Start.cacheFolder(controller.get());
        // Noise hardly compresses: about 3 bytes a pixel. Width, then the factor its file size takes.
        Map<String, int[]> expected = new HashMap<String, int[]>();
        // Traced: 256*256*3 ≈ 196 KB gives 8, 128*128*3 ≈ 49 KB gives 4, 64*64*3 ≈ 12 KB gives 2,
        // and 32*32*3 ≈ 3 KB gives 1, so every thumbnail comes out 32 wide.
        expected.put(png(cache, "over160k.png", 256, 256, true).getPath(), new int[] {256, 8});
        expected.put(png(cache, "over32k.png", 128, 128, true).getPath(), new int[] {128, 4});
        expected.put(png(cache, "over4k.png", 64, 64, true).getPath(), new int[] {64, 2});
        expected.put(png(cache, "small.png", 32, 32, true).getPath(), new int[] {32, 1});

        GridView grid = (GridView) Start.load(controller).findViewById(R.id.gridView);

        // getCount counts adapter items, not laid-out children, so it holds however many cells fit
        // on screen.
        assertEquals(4, grid.getCount());
        for (int i = 0; i < grid.getCount(); i++) {
            ImageItem item = (ImageItem) grid.getItemAtPosition(i);
            int[] widthAndFactor = expected.get(item.getFilePath());
            // The path is the failure message; the expected width is width over factor, for
            // example 128/4 = 32.
            assertEquals(item.getFilePath(), widthAndFactor[0] / widthAndFactor[1], item.getImage().getWidth());
        }
    }

    @Test
    public void adBannerSitsUnderGridAndDestroyDismissesDialog() throws Exception {
        // Holds the load back, so that the activity ends while its dialog still shows.
        FutureTask<Void> hold = new FutureTask<Void>(() -> null);
        // SERIAL_EXECUTOR runs one task at a time in order, so this blocker, queued first, keeps
        // any later AsyncTask from starting until hold runs.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                hold.get();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        try {
            MainActivity main = controller.setup().get();
            View grid = main.findViewById(R.id.gridView);
            View ad = main.findViewById(R.id.adViewBottom);
            assertTrue(ad instanceof AdView);
            RelativeLayout.LayoutParams gridParams = (RelativeLayout.LayoutParams) grid.getLayoutParams();
            // The grid's ABOVE rule points at the banner, so the banner holds the bottom and the
            // grid sits over it.
            assertEquals(R.id.adViewBottom, gridParams.getRule(RelativeLayout.ABOVE));
            // The load is still held back, so the dialog shown during it is up.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());

            controller.destroy();

            // Only destroy can have closed it, since the load never finished.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // This releases the executor whether or not the asserts pass; without it, the blocked
            // thread could stall later AsyncTask work.
            hold.run();
        }
    }

    private static Bitmap shown(ImageView image) {
        // Returns null when the view has no drawable, as for a folder's cell; otherwise it expects
        // the BitmapDrawable that setImageBitmap makes.
        return image.getDrawable() == null ? null : ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    private static File png(File dir, String name, int width, int height, boolean noise) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Seeding by width makes the same noise, and so the same file size, come back on every
        // run. TYPE_INT_RGB drops the top byte of each random int.
        Random random = new Random(width);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                image.setRGB(x, y, noise ? random.nextInt() : 0x3366CC);
            }
        }
        File file = new File(dir, name);
        ImageIO.write(image, "png", file);
        return file;
    }
}
