/*
 * Shows downsampled previews of the files in a fixed cache directory on external storage as a
 * grid, and opens a detail screen for a tapped entry. onCreate shows a progress dialog and starts
 * LoadImagesTask. That task runs getData off the UI thread to fill the shared datas list. Back on
 * the UI thread it either binds datas to the grid through GridViewAdapter or closes the activity
 * when nothing was loaded. A banner ad is requested alongside and destroyed in onDestroy.
 */
package com.prinolor.ingress.cacheview;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ShareActionProvider;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends ActionBarActivity {
    private static final String TAG = "GridView";
    private GridView gridView;
    private GridViewAdapter gridAdapter;
    private ShareActionProvider mShareActionProvider = null;
    private ArrayList<ImageItem> datas = null;
    private ProgressDialog pDialog = null;
    private Context context = null;
    private AdView mAdView = null;
    /**
     * The one directory scanned by both getData and loadFileList, built once per activity instance
     * from the external storage root.
     */
    private File path = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.nianticproject.ingress/cache/imCache");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        gridView = (GridView) findViewById(R.id.gridView);

        context = this;
        // The clicked item is an ImageItem because the adapter is built over datas; only its path
        // reaches DetailsActivity, under the "filename" extra, not the bitmap.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                                ImageItem item = (ImageItem) parent.getItemAtPosition(position);

                                                Intent intent = new Intent(MainActivity.this, DetailsActivity.class);
                                                intent.putExtra("filename",item.getFilePath());
                                                startActivity(intent);
                                            }
                                        });

        pDialog = ProgressDialog.show(context, "", "Loading... Please wait", true);
        // datas must exist before the task starts, because doInBackground appends to it and
        // onPostExecute reads it.
        datas = new ArrayList<ImageItem>();
        LoadImagesTask task = new LoadImagesTask();
        task.execute();

        mAdView = (AdView) findViewById(R.id.adViewBottom);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Appends one ImageItem per visible directory entry, up to 1000, on the background thread of
     * LoadImagesTask. It returns early with the list unchanged if mkdirs throws SecurityException
     * or the listing comes back null, and adds nothing when the directory does not exist.
     */
    private void getData(ArrayList<ImageItem> imageItems) {
        try {
            path.mkdirs();
        } catch (SecurityException e) {
            Log.e(TAG, "unable to write on the sd card ");
            return;
        }
        Log.d(TAG,"dir:" + path);

        if (path.exists() == false) {
            Log.e(TAG,"not_exist:" + path.toString());
        } else {

            FilenameFilter filter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    File sel = new File(dir, name);
                    return ((sel.isFile() || (sel.isDirectory())) && !(sel.isHidden()));
                }
            };

            // One Options and one Rect serve every file; inSampleSize is reassigned on each pass,
            // so no factor carries over from the previous file.
            BitmapFactory.Options option = new BitmapFactory.Options();
            Rect rect = new Rect(0,0,0,0);

            String[] fList = path.list(filter);
            if (fList == null) {
                Log.e(TAG,"path.list is null");
                return;
            }
            String fullPath = "";
            FileInputStream fis = null;
            // Math.min caps the scan at the first 1000 names the listing returns, whatever order
            // that is.
            for(int i=0;i < Math.min(fList.length,1000);i++) {
                fullPath = path + "/" + fList[i];

                File file = new File(fullPath);
                fis = null;

                try {
                    fis = new FileInputStream(fullPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                
                // Pick a downsampling factor from the file size
                long len = file.length();
                // Larger files get larger factors: a 50 KB file (51200 bytes) is over 32768 but
                // not over 163840, so inSampleSize is 4 and the bitmap is decoded at about a
                // quarter of each dimension; files of 4096 bytes or less are decoded at full size.
                if(len > 160*1024) {
                    option.inSampleSize = 8;
                } else if(len > 32*1024) {
                    option.inSampleSize = 4;
                } else if(len > 4*1024) {
                    option.inSampleSize = 2;
                } else {
                    option.inSampleSize = 1;
                }

                Bitmap  bitmap = BitmapFactory.decodeStream(fis,rect,option);

                // Closing right after decoding keeps only one stream open at a time across up to
                // 1000 files.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Each scanned entry yields exactly one item, whatever decodeStream returned, so
                // the grid has one cell per entry.
                imageItems.add(new ImageItem(bitmap,fullPath));
            }
        }
    }

    /**
     * Logs the directory's state and each visible entry name; it decodes nothing and does not
     * touch datas.
     */
    private void loadFileList() {
        try {
            path.mkdirs();
        } catch (SecurityException e) {
            Log.e(TAG, "unable to write on the sd card ");
        }

        if (path.exists()) {
            FilenameFilter filter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    File sel = new File(dir, name);
                    return ((sel.isFile() || (sel.isDirectory())) && !(sel.isHidden()));

                }
            };

            Log.v(TAG,"" + path.exists());
            Log.v(TAG,"" + path.isDirectory());
            Log.v(TAG,"" + path.listFiles());

            String[] fList = path.list(filter);      // ディレクトリ内リストを生成

            if (fList == null) {            // ① fList == nullは、ファイルパーミッション等が原因で読み込めない場合
                Log.e(TAG,"path.list is null");

            } else {                    // ② ディレクトリ下にファイルが何もない場合は、fList.length の結果が0になる

                for (int i = 0; i < fList.length; i++) {
                    Log.d(TAG,"entry:" + fList[i]);
                }

            }
        }
    }

    /**
     * Dismissing here covers the activity being destroyed before onPostExecute runs, when the
     * dialog would otherwise still be showing.
     */
    protected void onDestroy() {
        super.onDestroy();
        if(pDialog != null) {
            pDialog.dismiss();
        }
        mAdView.destroy();

    }

    /**
     * doInBackground always returns an empty string and onPostExecute ignores it, so the outcome
     * is read only from the shared datas list.
     */
    class LoadImagesTask extends AsyncTask<Void,Integer,String> {
        @Override
        protected void onPreExecute() {
            Log.d(TAG,"PreExceute");

        }

        @Override
        protected String doInBackground(Void... par) {
            getData(datas);
            return "";
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.d(TAG,"onProgressUpdate " + values[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            if(pDialog != null) {
                pDialog.dismiss();
            }

            // datas stays empty whenever getData adds nothing: a SecurityException, a missing or
            // unreadable directory, or no visible entries, so each of these shows the error and
            // closes the activity.
            if(datas.isEmpty()) {
                Toast.makeText(context,"ERROR! Cannot access Ingress cache directory.",Toast.LENGTH_LONG).show();
                finish();
            } else {
                gridAdapter = new GridViewAdapter(context, R.layout.grid_item_layout, datas);
                gridView.setAdapter(gridAdapter);
            }
        }
    }
}
