/*
 * Collects a driver's license image during registration, either picked from storage or taken with
 * the camera, shows a resized preview, then posts it as JSON and moves on. Each image source
 * writes the shared driverLicenseBitmap and driverLicenseImageString fields. onActivityResult
 * fills them for a pick under request code 2, whose intent carries the chosen Uri, and for a
 * camera capture under code 69. getCroppedImageFromActivity fills them when the hosting
 * BackgroundCheckActivity passes back a cropped image. The continue handler reads these fields,
 * uploads through AsyncClient and swaps in LicenseFragment, and onStop clears them again.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.BackgroundCheck.BackgroundCheckActivity;
import com.gallatro.usalinksystem.gallaTro.BackgroundCheck.LicenseFragment;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.theartofdev.edmodo.cropper.CropImage;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class DriverLicenseFragment extends Fragment implements BackgroundCheckActivity.GetCroppedImage {
    /**
     * Set by createImageFile to a "file:"-prefixed path just before the camera starts, and parsed
     * back in the request-69 branch; it stays null until a picture has been requested.
     */
    String mCurrentPhotoPath;
    private static final String LOG_TAG = "DriverLicenseFragment";
    Button continueButton;
    Button uploadButton;
    Button takeAPictureButton;

    AsyncClient asyncClient;
    ImageView driverLicensePreview;
    /**
     * Each image path assigns this bitmap and the encoded string below together; the continue
     * handler treats a null in either as no image chosen yet.
     */
    Bitmap driverLicenseBitmap;
    String driverLicenseImageString;
    /**
     * Kept as a field so that onRequestPermissionsResult can size-check the picked image after
     * storage access is granted.
     */
    Uri selectedImage;

    /**
     * The same code is passed to both permission requests and matched in
     * onRequestPermissionsResult.
     */
    final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12345;

    public DriverLicenseFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        Crashlytics.log(LOG_TAG);
        View view = inflater.inflate(R.layout.fragment_driver_license_v2, container, false);
        continueButton = (Button) view.findViewById(R.id.licenses_continueButton);
        uploadButton = view.findViewById(R.id.licenses_uploadButton);
        driverLicensePreview = view.findViewById(R.id.driver_license_preview);
        takeAPictureButton = view.findViewById(R.id.take_a_picture_driver_license);

        asyncClient = AsyncClient.getInstance();

        takeAPictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePicture();
            }
        });

        // The static hook is set only when the host's simple class name is exactly
        // "BackgroundCheckActivity"; under any other host, cropped images are not routed to this
        // fragment through that field.
        if (getActivity().getClass().getSimpleName().equals("BackgroundCheckActivity")) {
            BackgroundCheckActivity.getCroppedImageInterface = this;
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (driverLicenseImageString == null || driverLicenseBitmap == null) {
                    Toast.makeText(getContext(), "Please upload at least one image of a license to continue!", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("type", "driverLicense");
                    // Width and height describe the bitmap as stored, so a pick or capture reports
                    // a width of 600 after resizing.
                    jsonObject.put("width", driverLicenseBitmap.getWidth());
                    jsonObject.put("height", driverLicenseBitmap.getHeight());
                    jsonObject.put("mime", "jpeg");
                    jsonObject.put("key", "YOUR_IMAGE_UPLOAD_KEY");
                    jsonObject.put("uuid", AsyncClient.registrationPlaceholderUser.getUUID());
                    // The payload image is re-encoded here at quality 70 from the bitmap; the
                    // quality-50 string held in the field only serves the presence check above.
                    jsonObject.put("image", Util.getEncodedStringFromBitmap(driverLicenseBitmap, 70));

                    StringEntity entity = new StringEntity(jsonObject.toString());
                    asyncClient.postRegistrationImage(getContext(), entity);

                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                }

                // Navigation sits outside the try block, so LicenseFragment replaces this one even
                // when building or posting the request throws.
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.backgroundCheck_container, new LicenseFragment());
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();


            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(LOG_TAG, "uploadButton onClick: ");
                // With permission already granted the picker opens immediately; otherwise only the
                // permission request is made and the user must tap again.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    CropImage.startPickImageActivity(getActivity());
                }
            }
        });

        return view;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing both fields means that after the fragment stops, continuing requires choosing
        // or taking an image again.
        driverLicenseImageString = null;
        driverLicenseBitmap = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.i(LOG_TAG, "start of onActivityResult");
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                selectedImage = intent.getData();
                // The size check runs here only when permission is already held; otherwise it runs
                // later in onRequestPermissionsResult, and the decoding below proceeds in both
                // cases.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    if (isImageTooLarge(selectedImage)) {
                        Toast.makeText(getContext(), "Image is too large!  Please select a smaller image!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                try {
                    driverLicenseBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                    // Util scales the decoded image to a target width of 600 before it is encoded
                    // and previewed.
                    driverLicenseBitmap = Util.getResizedBitmapToTargetWidth(driverLicenseBitmap, 600);
                    driverLicenseImageString = Util.getEncodedStringFromBitmap(driverLicenseBitmap, 50);
                    driverLicensePreview.setImageBitmap(driverLicenseBitmap);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) {
                // mCurrentPhotoPath holds a "file:" string, so this yields a file-scheme Uri that
                // the resolver reads directly, rather than the FileProvider content Uri given to
                // the camera.
                Uri uri = Uri.parse(mCurrentPhotoPath);
                JSONObject jsonObject = new JSONObject();
                try {
                    driverLicenseBitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    driverLicenseBitmap = Util.getResizedBitmapToTargetWidth(driverLicenseBitmap, 600);
                    String stringImage = Util.getEncodedStringFromBitmap(driverLicenseBitmap, 50);
                    driverLicensePreview.setImageBitmap(driverLicenseBitmap);
                    driverLicenseImageString = stringImage;

                    // The label only changes while the button is shown.
                    if (takeAPictureButton.getVisibility() == View.VISIBLE) {
                        takeAPictureButton.setText("Retake the picture");
                    }

                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                }

                // uri.getPath() strips the "file:" scheme and leaves the plain absolute path
                // passed to the media scanner; the completion callback does nothing.
                MediaScannerConnection.scanFile(getContext(), new String[]{uri.getPath()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String s, Uri uri) {

                            }
                        });
            }
        }
    }

    /**
     * Resolves the picked Uri to a file on disk in two queries. The first column of the Uri's row
     * is read as a document id, and the part after its last colon becomes the MediaStore _ID. The
     * second query looks up that _ID in external images to get the DATA path, whose file length is
     * then compared to the limit.
     */
    public boolean isImageTooLarge(Uri selectedPhoto) {
        String[] filePath = {MediaStore.Images.Media.DATA};
        String id = "";
        Uri selectedImage = selectedPhoto;

        Cursor c1 = getActivity().getContentResolver().query(selectedImage, null, null, null, null);
        c1.moveToFirst();
        String document_id = c1.getString(0);
        // For a document id such as "image:1234" this gives "1234"; an id without a colon gives
        // lastIndexOf of -1, so the whole string is used.
        id = document_id.substring(document_id.lastIndexOf(":") + 1);
        c1.close();

        Cursor c2 = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null,
                MediaStore.Images.Media._ID + " = ? ", new String[]{id},
                null);
        c2.moveToFirst();
        String imagePath = c2.getString(c2.getColumnIndex(filePath[0]));
        c2.close();

        File file = new File(imagePath);
        long imageSizeInBytes = file.length();
        final long ELEVEN_POINT_FIVE_MEGABYTES = 11500000;

        // The comparison is strict: a 12,000,000-byte file returns true, while one of exactly
        // 11,500,000 bytes returns false.
        if (imageSizeInBytes > ELEVEN_POINT_FIVE_MEGABYTES) {
            return true;
        }
        return false;

    }

    /**
     * Starts the camera only when some activity can handle ACTION_IMAGE_CAPTURE, and only after a
     * target file and its content Uri exist; otherwise nothing happens.
     */
    private void takePicture() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            Uri photoURI = null;
            try {
                photoFile = createImageFile();
                // getUriForFile maps the file to a content Uri under the
                // "com.gallatro.fileprovider" authority, which lets the camera app write into this
                // app's directory.
                photoURI = FileProvider.getUriForFile(getContext(), "com.gallatro.fileprovider", photoFile);

            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // Continue only if a content URI for the file was obtained
            if (photoURI != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // The photo is written to photoURI rather than returned in the intent, so the
                // request-69 branch reloads it from mCurrentPhotoPath.
                startActivityForResult(takePictureIntent, 69);
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // getExternalFilesDir(null) is this app's own external directory.
        File storageDir = getContext().getExternalFilesDir(null);
        // createTempFile inserts generated characters between prefix and suffix, so two captures
        // within the same second still get distinct files.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Save a file: path so the camera result can be loaded afterwards
        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult: with requestCode: " + requestCode);
        switch (requestCode) {
            // An empty grantResults array, which a cancelled request produces, falls to the denial
            // branch together with an explicit refusal.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    //get the length of the image and warn of the user if the image is too big for the server to accept
                    if (isImageTooLarge(selectedImage)) {
                        Toast.makeText(getContext(), "Image is too large!  Please select a smaller image!", Toast.LENGTH_SHORT).show();
                        return;
                    }

                } else {
                    // On denial the fragment only logs and shows a long toast; no new permission
                    // request is made from here.
                    Log.e(LOG_TAG, "user denied request read storage but still needs to upload a profile pic");
                    Crashlytics.log(Log.ERROR, LOG_TAG, "user denied request read storage but still needs to upload a profile pic");
                    Toast.makeText(getContext(),
                            "Registration cannot continue!  Please let us access storage so that you can upload a picture!",
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }


    @Override
    public void getCroppedImageFromActivity(Bitmap croppedImage) {
        Log.i(LOG_TAG, "getCroppedImageFromActivity");
        // The cropped bitmap is stored and shown as is, without the width-600 resize applied to
        // picks and captures; any failure is only printed.
        try {
            driverLicenseBitmap = croppedImage;
            driverLicenseImageString = Util.getEncodedStringFromBitmap(driverLicenseBitmap, 50);
            driverLicensePreview.setImageBitmap(driverLicenseBitmap);
            // Unlike the camera branch, this relabels the button from a string resource and
            // whether or not it is visible.
            takeAPictureButton.setText(getResources().getString(R.string.retake_picture));

        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
