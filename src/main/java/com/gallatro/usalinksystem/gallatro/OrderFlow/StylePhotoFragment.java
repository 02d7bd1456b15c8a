/*
 * Lets the user pick one image from the device gallery, shows it in the fragment, and on Send
 * stores it as Base64 JPEG text in the shared order media. onCreateView builds the view and opens
 * the picker at once with request code 2. onActivityResult keeps the picked bitmap, shows a scaled
 * copy and passes the ImageView to the static callback. The Send listener encodes the kept bitmap
 * under "style" in ShowAndTellActivity.media and then sets that media on AsyncClient.currentOrder.
 * getInstanceofCallback must be called before a picture comes back, because onActivityResult calls
 * the stored callback directly.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.json.JSONException;

public class StylePhotoFragment extends Fragment {
    private static final String LOG_TAG = "StylePhotoFragment";
    public ImageView imageView;
    TextView stylePhotoHeaderTv;
    TextView stylePhotoSubHeaderTv;
    View stylePhotoFragment;
    TypefaceSpan typefaceSpan;
    Bitmap profilePictureBitmap;
    TextView sendButton;
    /**
     * Static, so a single listener is shared by every instance of this fragment; it is set by
     * getInstanceofCallback and called after each successful pick.
     */
    static StylePhotoResults stylePhotoInstance;

    public interface StylePhotoResults {
        void stylePhotoCallback(ImageView image);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d(LOG_TAG, "Beginning of onCreateView");

        typefaceSpan = new TypefaceSpan(getActivity(),"Shree714.ttc");
        stylePhotoFragment = inflater.inflate(R.layout.fragment_style_photo,container,false);
        sendButton = stylePhotoFragment.findViewById(R.id.stylePhoto_sendButton);
        stylePhotoHeaderTv = stylePhotoFragment.findViewById(R.id.stylePhoto_textView);
        stylePhotoSubHeaderTv = stylePhotoFragment.findViewById(R.id.stylePhoto_subheaderTv);
        imageView = stylePhotoFragment.findViewById(R.id.stylePhoto_imageView);
        sendButton.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));
        stylePhotoHeaderTv.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));
        stylePhotoSubHeaderTv.setTypeface(typefaceSpan.getmTypeface("Shree714.ttc"));

        // The picker opens as soon as the view is built, so each new creation of the view opens it
        // again. Request code 2 must match the case in onActivityResult.
        Intent i = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 2);
        sendButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // profilePictureBitmap is set only in onActivityResult, so Send does
                        // nothing until a picture has been picked.
                        if (profilePictureBitmap == null) {
                            return;
                        }
                        try {
                            String encodedImage = getEncodedStringFromBitmap(profilePictureBitmap);
                            // Putting under the fixed key "style" replaces any earlier style photo
                            // in the shared media object.
                            ShowAndTellActivity.media.put("style",encodedImage);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The media is set on the order even when encoding threw, so the order
                        // then keeps whatever media already held.
                        AsyncClient.currentOrder.setMedia(ShowAndTellActivity.media);
                        Toast.makeText(getContext(), "Style Photo Added!", Toast.LENGTH_LONG).show();
                    }
                }

        );
        return stylePhotoFragment;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2:
                // A cancelled pick leaves the earlier bitmap and image as they were.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    try {
                        // The full-size bitmap is kept for upload, while the ImageView gets a
                        // separately loaded, scaled copy.
                        profilePictureBitmap =
                                MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(),
                                        uri);
                        // Width 0 lets Picasso keep the aspect ratio at a height of 300 px, so a
                        // 1200x900 picture is shown at 400x300.
                        Picasso.with(getActivity()).load(uri).resize(0, 300).into(imageView);
                        stylePhotoInstance.stylePhotoCallback(imageView);
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e.toString());
                    }
                }
        }
    }
    public String getEncodedStringFromBitmap(Bitmap bitmap) {
        /*  A method to get an encoded word representing the serialized Bitmap picture
         */
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // JPEG at quality 70 is lossy and drops any alpha. NO_WRAP yields one line with no line
        // breaks, so the text fits in a JSON string; n bytes become 4*ceil(n/3) characters, so
        // 30000 bytes become 40000.
        bitmap.compress(Bitmap.CompressFormat.JPEG,70, outputStream);
        byte[] imageBytes = outputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.NO_WRAP);

    }
    /**
     * Registers the listener in the static field, so it applies to all instances and stays until
     * it is replaced.
     */
    public static void getInstanceofCallback(StylePhotoResults callback) {
        StylePhotoFragment.stylePhotoInstance = callback;
    }
}
