/*
 * Lets a user build an image portfolio, either while registering or from the professional profile
 * screen, and picks its behaviour by comparing the host activity's simple class name. New images
 * arrive as bitmaps through the registration crop callback, the profile bitmap callback or
 * onActivityResult, and all three lead to processNewPortfolioUpload, which shows a thumbnail,
 * encodes the image and posts it through the shared AsyncClient singleton. On the profile screen,
 * existing photos are loaded from the user cached in AsyncClient; if that user is absent it is
 * fetched first and loading resumes in currentUserIsCreated. Tapping a thumbnail asks for
 * confirmation and hides it, and on the profile screen the matching stored url is also sent for
 * removal. portfolioArray and portfolioPictureCount together decide whether the user may move on
 * to the travel step.
 */
package com.gallatro.usalinksystem.gallaTro.Register;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActivityCompat;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.Dashboards.ProProfileActivity;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.gallatro.usalinksystem.gallaTro.Util.Util;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements three callbacks so the registration activity, the profile activity and the network
 * client can each hand a bitmap or a "user ready" event back to this fragment.
 */
public class PortfolioFragment extends Fragment
        implements RegisterActivity.GetCroppedImage, ProProfileActivity.InterfaceForBitmap, AsyncClient.CurrentUserCreatedInterface {

    private static final String LOG_TAG = "PortfolioFragment";
    /**
     * Static, so it is shared by every instance, but onCreateView replaces it with a new list, so
     * it only holds encoded images added since the last view was created.
     */
    static ArrayList<String> portfolioArray;
    Button uploadButton, addNewButton, continueButton;
    AsyncClient asyncClient;
    TypefaceSpan typeface;
    TextView portfolioTv, subHeaderTv;
    LinearLayout linearLayoutOfUploadPhotos;

    Toast portfolioToast;
    /**
     * Request code sent with the storage permission request and matched again in
     * onRequestPermissionsResult.
     */
    final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 12345;
    /**
     * Number of thumbnails currently visible: raised for each photo loaded from the profile and
     * each new upload, lowered on each confirmed delete.
     */
    int portfolioPictureCount;
    View.OnClickListener portfolioPhotoListener;

    /**
     * Maps a thumbnail's view id to the url exactly as the server sent it, before any host prefix
     * is added, so removal requests use the server's own form.
     */
    HashMap<Integer, String> mapOfImageURL;
    View verticalDivider;

    public PortfolioFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");
        Crashlytics.log(LOG_TAG);
        // Inflate the layout for this fragment
        asyncClient = AsyncClient.getInstance();
        // Registers this fragment so that when getSelf finishes, AsyncClient calls
        // currentUserIsCreated here.
        asyncClient.setCurrentUserCreatedInterface(this);
        View returnView = inflater.inflate(R.layout.fragment_portfolio_v2, container, false);
        portfolioArray = new ArrayList<>();
        typeface = new TypefaceSpan(getContext(), "Shree714.ttc");


        linearLayoutOfUploadPhotos = returnView.findViewById(R.id.portfolio_linear_photos);
        portfolioTv = (TextView) returnView.findViewById(R.id.portfolioTv);
        uploadButton = (Button) returnView.findViewById(R.id.portfolio_uploadButton);
        addNewButton = (Button) returnView.findViewById(R.id.portfolio_addAnotherButton);
        continueButton = (Button) returnView.findViewById(R.id.portfolio_continueButton);
        subHeaderTv = returnView.findViewById(R.id.portfolio_subheaderTv);
        verticalDivider = returnView.findViewById(R.id.vertical_divider);
        portfolioToast = Toast.makeText(getContext(), "", Toast.LENGTH_LONG);

        // The registration activity passes cropped bitmaps through this static field; setting it
        // routes them to getCroppedImageFromActivity.
        if (getActivity().getClass().getSimpleName().equals("RegisterActivity")) {
            RegisterActivity.getCroppedImageInterface = this;
        }

        portfolioPictureCount = 0;

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks must pass. Deleting a thumbnail lowers the count but leaves its
                // entry in portfolioArray, so after uploading one image and deleting it, size is 1
                // and count is 0, and the toast is shown instead of moving on.
                if (portfolioArray.size() > 0 && portfolioPictureCount > 0) {
                    Fragment travelFragment = new TravelFragment();
                    FragmentTransaction fragmentTransaction = PortfolioFragment.this.getFragmentManager().beginTransaction();
                    fragmentTransaction.addToBackStack("PortfolioFragmentBackStack");
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.replace(R.id.register_fragment_container, travelFragment);
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(getContext(), "Please upload an image to your portfolio.", Toast.LENGTH_SHORT).show();
                }

                if (PortfolioFragment.this.getActivity().getClass().getSimpleName().equals("ProProfileActivity")) {
                    Toast.makeText(PortfolioFragment.this.getContext(), "Portfolio images uploaded!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(LOG_TAG, "uploadButton onClick: ");
                if (PortfolioFragment.this.getActivity().getClass().getSimpleName().equals("ProProfileActivity")) {
                    // Registers again as the profile activity's bitmap receiver before picking, so
                    // the finished image comes back to this fragment through sendBitmap.
                    ProProfileActivity.getInstanceOfBitmapCallback(PortfolioFragment.this);
                }

                // Without read-storage permission the picker is not opened; the request goes out
                // instead, and onRequestPermissionsResult starts the picker when the grant comes
                // back here.
                if (ContextCompat.checkSelfPermission(PortfolioFragment.this.getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PortfolioFragment.this.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                } else {
                    // The picker is started from the host activity, so the pick result is
                    // delivered to that activity, which hands the final bitmap back through one of
                    // the callbacks.
                    CropImage.startPickImageActivity(PortfolioFragment.this.getActivity());
                }
            }
        });

        // Same permission-then-pick flow as the upload button; during registration it only becomes
        // visible after the first image is uploaded.
        addNewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(LOG_TAG, "addNewButton onClick: ");
                if (ContextCompat.checkSelfPermission(PortfolioFragment.this.getContext(),
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PortfolioFragment.this.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);

                } else {
                    CropImage.startPickImageActivity(PortfolioFragment.this.getActivity());
                }
            }
        });

        mapOfImageURL = new HashMap<>();
        // One shared listener for every thumbnail; the tapped view is passed in, so a single
        // instance serves all of them.
        portfolioPhotoListener = new View.OnClickListener() { //this listener is attached to images when we populate the layout
            @Override
            public void onClick(final View view) {
                AlertDialog.Builder adb;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    adb = new AlertDialog.Builder(PortfolioFragment.this.getContext(), R.style.MaterialAlertDialogStyles);
                } else {
                    adb = new AlertDialog.Builder(PortfolioFragment.this.getContext());
                }

                adb.setTitle("Delete this photo?")
                        .setMessage("Your photo will be permanently removed from your portfolio.")
                        .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The thumbnail is only hidden, not removed from the layout, so its id and
                        // its place in the layout remain.
                        portfolioPictureCount--;
                        view.setVisibility(View.GONE);
                        if (PortfolioFragment.this.getActivity().getClass().getSimpleName().equals("ProProfileActivity")) {
                            Log.i(LOG_TAG, "id is: " + view.getId());
                            // Ids are the list indexes set in processPhotosFromUserProfile, so the
                            // third loaded photo has id 2 and maps to its raw server url; remove
                            // also drops it from the map.
                            String localUrl = mapOfImageURL.remove(view.getId());
                            Log.i(LOG_TAG, "url to delete is: " + localUrl);

                            try {
                                // The request body is a one-element JSON array holding the stored
                                // url.
                                JSONArray deleteArray = new JSONArray();
                                deleteArray.put(localUrl);
                                Log.i(LOG_TAG, "about to send this to removePortfolioImage: " + deleteArray.toString());
                                StringEntity entity = new StringEntity(deleteArray.toString()) {
                                };

                                asyncClient.removePortfolioImage(PortfolioFragment.this.getContext(), entity);

                            } catch (Exception e) {
                                Log.e(LOG_TAG, e.toString());
                            }
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //nothing
                    }
                }).show();
            }
        };

        // On the profile screen, registers as the bitmap receiver at once and loads the user's
        // existing photos, either now or after the user is fetched.
        if (getActivity().getClass().getSimpleName().equals("ProProfileActivity")) {
            Log.i(LOG_TAG, "triggering special condition.  Host activity is proProfileActivity");
            ProProfileActivity.getInstanceOfBitmapCallback(this);
            if (AsyncClient.currentUserInsideAsyncClient == null) {
                //we can't just call processPhotos because currentUserInsideAsyncClient could be null
                asyncClient.getSelf(getActivity()); // this will trigger currentUserIsCreated
            } else {
                processPhotosFromUserProfile();
            }
            uploadButton.setText("Add another photo");
            continueButton.setText("Update Portfolio");
            // Replaces the navigation listener set above, so on this screen the continue button
            // only logs and never opens the travel step.
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(LOG_TAG, "yeah yeah continueButton got clicked");
                }
            });

        }


        return returnView;
    }

    /**
     * Requires AsyncClient.currentUserInsideAsyncClient to be set. For each portfolio entry it
     * builds an ImageView, completes the url, records the raw url under the entry's index, raises
     * the count and loads the image into the view. An exception in one entry is logged and the
     * loop goes on to the next, so a bad entry does not stop the others from showing.
     */
    private void processPhotosFromUserProfile() {
        // called when user photos already exist ie you are not a new registrant. find the image and load it on the screen!
        ArrayList<JSONObject> userPhotoList = AsyncClient.currentUserInsideAsyncClient.getPortfolio();
        subHeaderTv.setText("Show us what you can do. Upload an image with the button on the bottom or remove an image by tapping on it.");
        for (int i = 0; i < userPhotoList.size(); i++) {
            ImageView image = new ImageView(getContext());
            try {
                Log.i(LOG_TAG, userPhotoList.get(i).toString());
                String imageURL = String.valueOf(userPhotoList.get(i).get("url")); // may come without the host prefix

                Log.i(LOG_TAG, "RAW imageURL from server: " + imageURL);

                // A url containing neither known host is treated as a bare key and gets the bucket
                // prefix; one that already has either host is left unchanged.
                if (!imageURL.contains("https://s3.amazonaws.com/example-bucket/") && !imageURL.contains("https://media.example")) {
                    imageURL = "https://s3.amazonaws.com/example-bucket/" + imageURL;
                }

                Log.d(LOG_TAG, "PROCESSED imageURL after analysing image URL:  " + imageURL);

                // Stores the raw value rather than the prefixed imageURL, matching what the server
                // expects back in removePortfolioImage.
                mapOfImageURL.put(i, userPhotoList.get(i).get("url").toString());
                // The id equals the index, which is the key the delete listener uses to find this
                // url again.
                image.setId(i);
                portfolioPictureCount += 1;

                // onlyScaleDown with centerInside keeps the aspect ratio and fits large images
                // within 500 by 500 without enlarging smaller ones; the placeholder shows while
                // loading and the error drawable shows on failure.
                Picasso.with(getContext())
                        .load(imageURL)
                        .error(R.drawable.ic_error)
                        .placeholder(R.drawable.progress_animation)
                        .resize(500, 500)
                        .onlyScaleDown().centerInside()
                        .into(image);

                linearLayoutOfUploadPhotos.addView(image);
                image.setOnClickListener(portfolioPhotoListener);
            } catch (Exception e) {
                Log.e(LOG_TAG, e.toString());
            }
        }

    }

    @Override
    public void currentUserIsCreated() {
        // Called once getSelf has filled in the current user, so the photo list can now be read.
        processPhotosFromUserProfile();
    }

    /**
     * Raises the count, encodes the bitmap with Util at setting 30, adds a tappable thumbnail and
     * keeps the encoded string in portfolioArray. During registration it sends a JSON payload with
     * size, type and a new uuid, and stores that uuid on the placeholder user. On the profile
     * screen it sends only the encoded image through addPortfolioImage. A JSON or entity failure
     * is printed, but the count and thumbnail changes made before it stay in place.
     */
    public void processNewPortfolioUpload(Bitmap bitmap) {
        try {
            portfolioPictureCount += 1;
            final String encodedString = Util.getEncodedStringFromBitmap(bitmap, 30);
            ImageView profilePicture = new ImageView(getContext());
            profilePicture.setImageBitmap(bitmap);
            profilePicture.setOnClickListener(portfolioPhotoListener);
            linearLayoutOfUploadPhotos.addView(profilePicture);
            portfolioArray.add(encodedString);

            // A fresh random uuid for each upload, shared by the payload and the registration
            // placeholder user.
            String uuid = UUID.randomUUID().toString();
            JSONObject postImageValues = new JSONObject();
            Log.e("bitmap", "isRecycled " + String.valueOf(bitmap.isRecycled()));

            postImageValues.put("type", "portfolio");
            postImageValues.put("width", bitmap.getWidth());
            postImageValues.put("height", bitmap.getHeight());
            postImageValues.put("mime", "png");
            postImageValues.put("key", "YOUR_API_KEY");
            postImageValues.put("uuid", uuid);
            postImageValues.put("image", Util.getEncodedStringFromBitmap(bitmap, 30));

            StringEntity entity = new StringEntity(postImageValues.toString());

            // This check and the one below are opposites, so exactly one of the two paths runs for
            // each upload.
            if (!getActivity().getClass().getSimpleName().equals("ProProfileActivity")) {
                AsyncClient.registrationPlaceholderUser.setUUID(uuid);
                asyncClient.postRegistrationImage(getContext(), entity);
                // After the first registration upload, the single upload button is swapped for the
                // add-another button and its divider.
                addNewButton.setVisibility(View.VISIBLE);
                verticalDivider.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.GONE);

            }

            if (getActivity().getClass().getSimpleName().equals("ProProfileActivity")) {
                try {
                    JSONObject portfolioPostObject = new JSONObject();
                    portfolioPostObject.put("image", encodedString);
                    StringEntity portfolioEntity = new StringEntity(portfolioPostObject.toString());
                    asyncClient.addPortfolioImage(getContext(), portfolioEntity);
                    Log.i(LOG_TAG, portfolioPostObject.toString());
                } catch (Exception e) {
                    Log.e(LOG_TAG, e.toString());
                }
                // Reuses the single toast built in onCreateView, so repeated uploads update one
                // toast instead of stacking several.
                portfolioToast.setText("Image Uploaded To Portfolio!");
                portfolioToast.show();
            }


        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(LOG_TAG, "onActivity Result");
        // Only request code 2 with RESULT_OK is handled; any other result is ignored here.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {

            Uri imageUri = data.getData();
            Log.i(LOG_TAG, "image path?  :" + imageUri.toString());
            Bitmap bitmap;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), imageUri);
                // Scaled by Util to a target width of 600 before upload; a null result stops here
                // and nothing is uploaded.
                bitmap = Util.getResizedBitmapToTargetWidth(bitmap, 600);
                if (bitmap == null) {
                    Log.e(LOG_TAG, "onActivityResult: BITMAP IS NULL");
                    return;
                }

                processNewPortfolioUpload(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(LOG_TAG, "ioException: " + e.toString());


            }


        }
    }

    /**
     * Reads the first column of the given uri's row as a document id and keeps the text after its
     * last colon, so "image:42" becomes "42". It then looks up that id in external MediaStore
     * images to get the file path and compares the file length with 11,500,000 bytes, returning
     * true only when the file is larger.
     */
    public boolean isImageTooLarge(Uri uri) {
        Cursor tempCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        tempCursor.moveToFirst();
        String document_id = tempCursor.getString(0);
        document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
        tempCursor.close();

        tempCursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
        tempCursor.moveToFirst();
        String absolutePathOfImage = tempCursor.getString(tempCursor.getColumnIndex(MediaStore.Images.Media.DATA));
        tempCursor.close();
        long imageSize = new File(absolutePathOfImage).length(); // returns the image file size in bytes
        if (imageSize > 11500000) {
            return true;
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        Log.i(LOG_TAG, "onRequestPermissionsResult: with requestCode: " + requestCode);
        switch (requestCode) {
            // An empty result array means the request was cancelled, which is handled the same as
            // a denial: logged, reported to Crashlytics and shown as a long toast.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CropImage.startPickImageActivity(getActivity());
                } else {
                    Log.e(LOG_TAG, "user denied request read storage but but still wants to upload portfolio images");
                    Crashlytics.log(Log.ERROR, LOG_TAG, "user denied request read storage but still wants to upload portfolio images");
                    Toast.makeText(getContext(), "Registration cannot continue!  Please let us access storage so that you can upload a picture!", Toast.LENGTH_LONG).show();
                }
                // Ends handling for this request code; other request codes fall through the switch
                // and are ignored.
                return;
            }

        }
    }

    @Override
    public void getCroppedImageFromActivity(Bitmap bitmap) {
        Log.i(LOG_TAG, "getCroppedImageFromActivity");
        processNewPortfolioUpload(bitmap);
    }

    @Override
    public void sendBitmap(Bitmap bitmap) {
        processNewPortfolioUpload(bitmap);
    }
}
