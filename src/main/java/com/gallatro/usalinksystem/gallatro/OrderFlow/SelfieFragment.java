/*
 * Opens the camera app as soon as the view is built and has it write the photo into a uniquely
 * named JPEG in the app's external files directory, passed to the camera as a FileProvider content
 * URI. createImageFile records that file's path in mCurrentPhotoPath, and onActivityResult reads
 * it back when the camera returns. On success the photo is loaded into imageView at 300 px tall,
 * the view is handed to the static SelfieResults receiver, and the media scanner is asked to index
 * the file. A receiver must be registered through getInstanceOfCallBack before a photo comes back.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelfieFragment extends Fragment {
    private static final String LOG_TAG = "SelfieFrag";
    View selfieFragment;
    public ImageView imageView;
    TextView selfieHeaderTv, selfieSubHeaderTv;
    String mCurrentPhotoPath;
    TypefaceSpan typefaceSpan;
    /**
     * Static, so one receiver is shared by every instance of this fragment and stays registered
     * beyond any single fragment's life.
     */
    static SelfieFragment.SelfieResults selfieCallbackInstance;

    public interface SelfieResults {
        void selfieCallback(ImageView imageView);
    }



    /**
     * Replaces any receiver registered earlier; only the latest one is called.
     */
    public static void getInstanceOfCallBack(SelfieFragment.SelfieResults instance) {
        selfieCallbackInstance = instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "Beginning of onCreateView");
        typefaceSpan = new TypefaceSpan(getActivity(), "Shree714.ttc");
        selfieFragment = inflater.inflate(R.layout.fragment_selfie, container, false);
        // The camera is launched before the views are looked up, but its result arrives through
        // onActivityResult after this method has returned, so imageView is assigned by then.
        takePicture();
        selfieHeaderTv = selfieFragment.findViewById(R.id.selfie_textView);
        selfieSubHeaderTv = selfieFragment.findViewById(R.id.selfie_subheaderTv);
        imageView = selfieFragment.findViewById(R.id.selfie_imageView);
        selfieHeaderTv.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));
        selfieSubHeaderTv.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));
        return selfieFragment;
    }

    /**
     * If no activity can handle the capture intent, or the file cannot be created, nothing is
     * launched and the image view stays empty.
     */
    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            Uri uri = null;
            try {
                // FileProvider wraps the file in a content URI so the camera app can write into
                // this app's private directory; the authority string must match a provider
                // declared for the app.
                uri = FileProvider.getUriForFile(getContext(), "com.gallatro.fileprovider", createImageFile());

            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (uri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The same request code is tested in onActivityResult; changing one without the
                // other means the result is ignored.
                startActivityForResult(takePictureIntent, 69);
            }
        }
    }

    /**
     * Builds a name such as JPEG_yyyyMMdd_HHmmss_ followed by random digits from createTempFile,
     * then .jpg; Locale.US keeps the digits ASCII on any device locale.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getContext().getExternalFilesDir(null);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Save a file: path for use in onActivityResult
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            File imgFile;
            FileInputStream fis;
                // mCurrentPhotoPath carries a "file:" prefix, so parsing it and taking getPath
                // gives back the plain absolute path written by createImageFile.
                Uri pictureUri = Uri.parse(mCurrentPhotoPath);
                imgFile = new File(pictureUri.getPath());
            try {
                // The stream only serves as an existence check: a missing file returns here before
                // Picasso, the receiver, or the media scan run.
                fis = new FileInputStream(imgFile);
                // A target width of 0 tells Picasso to keep the aspect ratio, so the photo is
                // scaled to 300 px high with matching width.
                Picasso.with(getActivity()).load(imgFile).resize(0, 300).into(imageView);
                // Picasso loads asynchronously, so the receiver may get the view before the photo
                // is drawn in it.
                selfieCallbackInstance.selfieCallback(imageView);
            } catch (FileNotFoundException e) {
                return;
            }
            // The completion listener is empty, so the scan result is not observed.
            MediaScannerConnection.scanFile(getContext(), new String[]{pictureUri.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
    }

}
