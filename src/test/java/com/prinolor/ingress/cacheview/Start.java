/*
 * Lets a person run the app by hand under Robolectric and read printed text and screenshots of
 * what it shows. Its two static helpers, cacheFolder and load, are also what MainActivityTest uses
 * to prepare and start MainActivity. Files are placed in the folder from cacheFolder before load
 * is called, and load returns only after the activity's background load has ended.
 */
package com.prinolor.ingress.cacheview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;

/**
 * The start: Android's launcher, played under Robolectric, the app's host. It copies the files of
 * -Dfolder into MainActivity's cache folder, starts MainActivity, prints what its screen shows and,
 * given -Dcell (counted from 1), taps that cell and prints what DetailsActivity shows. Each screen
 * it showed is written as a PNG under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        File cache = cacheFolder(controller.get());
        // Only plain files are copied, so subfolders of -Dfolder never reach the grid. Files.copy
        // fails if a file of the same name is already in the cache.
        for (File file : new File(System.getProperty("folder")).listFiles()) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(cache, file.getName()).toPath());
            }
        }
        MainActivity main = load(controller);
        GridView grid = (GridView) main.findViewById(R.id.gridView);
        // The latest toast is printed only when the activity is finishing, as in the empty-folder
        // case MainActivityTest checks.
        if (main.isFinishing()) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // getCount walks every adapter item, so cells off screen are printed too; a folder's item
        // prints as "no bitmap".
        for (int i = 0; i < grid.getCount(); i++) {
            ImageItem item = (ImageItem) grid.getItemAtPosition(i);
            System.out.println("cell " + (i + 1) + ": " + item.getFilePath() + " " + size(item.getImage()));
        }
        screenshot(main, "main.png");

        String cell = System.getProperty("cell");
        // A finishing activity gets no tap.
        if (cell != null && !main.isFinishing()) {
            // -Dcell counts from 1, so -Dcell=2 taps position 1.
            int position = Integer.parseInt(cell) - 1;
            grid.performItemClick(grid.getChildAt(position), position, grid.getItemIdAtPosition(position));
            // The click only records the intent; DetailsActivity is built from it here by hand.
            Intent intent = shadowOf(main).getNextStartedActivity();
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
            ImageView image = (ImageView) details.findViewById(R.id.image);
            System.out.println("details: " + intent.getStringExtra("filename") + " "
                    + size(((BitmapDrawable) image.getDrawable()).getBitmap()));
            screenshot(details, "details.png");
        }
    }

    /** The cache folder that this MainActivity's path names, made. */
    static File cacheFolder(MainActivity main) throws ReflectiveOperationException {
        // MainActivity exposes its cache folder only through this private field, so it is read by
        // reflection.
        Field path = MainActivity.class.getDeclaredField("path");
        path.setAccessible(true);
        File folder = (File) path.get(main);
        // mkdirs creates any missing parents and leaves an existing folder as it is; its result is
        // ignored.
        folder.mkdirs();
        return folder;
    }

    /** Starts the activity and returns it once its background load has ended on the main thread. */
    static MainActivity load(ActivityController<MainActivity> controller) throws Exception {
        // setup takes the activity through create, start and resume.
        controller.setup();
        FutureTask<Void> queued = new FutureTask<Void>(() -> null);
        // Queued behind any AsyncTask already on the serial executor, this empty task completes
        // only after those have run their background work.
        AsyncTask.SERIAL_EXECUTOR.execute(queued);
        queued.get();
        // Idling the main looper then runs what those tasks posted back, such as their
        // onPostExecute.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String size(Bitmap bitmap) {
        // A folder's item has no bitmap, hence the null case.
        return bitmap == null ? "no bitmap" : bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private static void screenshot(Activity activity, String name) throws IOException {
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/" + name)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/" + name);
    }
}
