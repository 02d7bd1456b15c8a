/*
 * Lists the professionals held in ServiceMapActivity's static list in a vertical RecyclerView,
 * showing each one's avatar, capitalised first name, price tier as dollar signs, and distance in
 * miles from ServiceMapActivity.mLastLocation. The fragment registers itself with
 * ServiceMapActivity as a DataReceivedCallback. refreshAdapter, run from onCreateView, from
 * dataReceived, and from onResume when the list is non-empty, rebuilds the whole adapter from that
 * static state. Tapping a row writes the professional's coordinates into AsyncClient.currentOrder
 * and opens SPDetailsActivity, with the row's photo and distance text moving across as shared
 * elements. The list, the found flag, and the last location are shared static fields filled
 * outside this fragment.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.gallatro.usalinksystem.gallaTro.Connection.AsyncClient;
import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ServiceProvidersFragment extends Fragment implements ServiceMapActivity.DataReceivedCallback {
    RecyclerView serviceProvidersLV;
    public View serviceProvidersFragment;
    TypefaceSpan typefaceSpan;
    ServiceProvidersAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    private final String LOG_TAG = "ServiceProvidersFrag";
    /**
     * Static and overwritten both in onBindViewHolder and in the click handler; the click handler
     * reads it straight after setting it, so the avatar sent in the intent is the tapped row's.
     */
    static String imageUrl;
    /**
     * Set by the adapter constructor, so it always holds the listener of the most recently built
     * adapter; bind reads it for every row.
     */
    OnItemClickListener mListener;
    ActivityOptionsCompat profileTransition;
    TextView errorTextview;


    /**
     * Reached through the callback registered in onCreateView; rebuilds the list from the current
     * static data.
     */
    @Override
    public void dataReceived() {
        refreshAdapter(getContext());
    }

    /**
     * Besides the holder and position, it carries the avatar and distance views used as shared
     * transition elements, plus the name view that is logged.
     */
    public interface OnItemClickListener {
        void onItemClick(ServiceProvidersAdapter.ServiceProvidersViewHolder viewHolder, int position, ImageView transitionView, TextView transitionText, TextView name);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(LOG_TAG, "onCreateView");
        Crashlytics.log(LOG_TAG);
        serviceProvidersFragment = inflater.inflate(R.layout.fragment_service_providers, container, false);
        serviceProvidersLV = serviceProvidersFragment.findViewById(R.id.serviceProvidersLV);
        errorTextview = serviceProvidersFragment.findViewById(R.id.no_location_textview);
        // Registered before the first refresh, so data arriving later is delivered to this
        // fragment.
        ServiceMapActivity.getInstanceOfCallback(this);
        refreshAdapter(getContext());

        return serviceProvidersFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty list skips the rebuild, so the error text keeps whatever visibility the last
        // refresh gave it.
        if (!ServiceMapActivity.localArraylistOfProfessionals.isEmpty()) {
            refreshAdapter(getContext());
        }
    }


    /**
     * Runs on every refresh, so a new layout manager is created each time; setHasFixedSize tells
     * RecyclerView that content changes do not alter its own size.
     */
    private void setUpRecyclerView(View view, ServiceProvidersAdapter adapter) {
        linearLayoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false);
        serviceProvidersLV.setLayoutManager(linearLayoutManager);
        serviceProvidersLV.setAdapter(adapter);
        serviceProvidersLV.setHasFixedSize(true);
    }

    /**
     * Each call replaces the previous adapter instead of notifying it. The no-location text is
     * shown whenever foundProfessionals is false, even if rows exist.
     */
    public void refreshAdapter(Context context) {
        if (ServiceMapActivity.foundProfessionals == true) {
            errorTextview.setVisibility(View.GONE);
        } else {
            errorTextview.setVisibility(View.VISIBLE);
        }
        adapter = new ServiceProvidersAdapter(context, new OnItemClickListener() {
            @Override
            public void onItemClick(ServiceProvidersAdapter.ServiceProvidersViewHolder viewHolder, int position, ImageView transitionView, TextView transitionText, TextView name) {

                // Without a current order there is nowhere to store the chosen coordinates, so a
                // toast and the error text are shown and no screen is opened.
                if (AsyncClient.currentOrder == null) {
                    Toast.makeText(getContext(), "Oops!  We encountered an error!  Please restart the app and try again", Toast.LENGTH_LONG).show();
                    errorTextview.setVisibility(View.VISIBLE);
                    return;
                }
                Log.i(LOG_TAG, "refreshAdapter:  onItemClick: " + position + " with textView nameTv" + name.getText());
                Intent intent = new Intent(getContext(), SPDetailsActivity.class);
                // The "Intent" extra carries the full name as first name, a space, then last name.
                intent.putExtra("Intent", ServiceMapActivity.localArraylistOfProfessionals.get(position).getFirstName() + " " + ServiceMapActivity.localArraylistOfProfessionals.get(position).getLastName());
                // Passes the text already shown in the row, for example "3.11 miles", so the next
                // screen does not recompute the distance.
                intent.putExtra("distance", transitionText.getText().toString());
                AsyncClient.currentOrder.setLatitude(String.valueOf(ServiceMapActivity.localArraylistOfProfessionals.get(position).getLat()));

                AsyncClient.currentOrder.setLongitude(String.valueOf(ServiceMapActivity.localArraylistOfProfessionals.get(position).getLng()));

                intent.putExtra("id", ServiceMapActivity.localArraylistOfProfessionals.get(position).getId());
                // An avatar containing "http" anywhere is used as a full URL; anything else is
                // treated as a file name and appended to the fixed storage base path.
                if (ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar().contains("http")) {
                    imageUrl = ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar();
                    Log.i(LOG_TAG, "refreshAdapter: imageURL:   " + imageUrl);
                } else {
                    imageUrl = "https://storage.example/avatars/" + ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar();
                    Log.i(LOG_TAG, "refreshAdapter: imageURL:   " + imageUrl);
                }
                intent.putExtra("avatar", imageUrl);

                // setTransitionName exists only from API 21; the same names are paired with the
                // views below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    transitionView.setTransitionName("movingPic");
                    transitionText.setTransitionName("movingText");
                }

                Pair<View, String> p1 = new Pair<>((View) transitionView, "movingPic");
                Pair<View, String> p2 = new Pair<>((View) transitionText, "movingText");

                // Below API 21 the compat call returns options without an animation, so the
                // activity simply starts.
                profileTransition = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), p1, p2);
                startActivity(intent, profileTransition.toBundle());
            }
        });
        setUpRecyclerView(serviceProvidersFragment, adapter);
    }

    /**
     * The item count and every bound row read ServiceMapActivity.localArraylistOfProfessionals
     * directly by position, so each row shows whatever that list holds when it is bound.
     */
    public class ServiceProvidersAdapter extends RecyclerView.Adapter {

        /**
         * Holds only the most recently created holder.
         */
        private ServiceProvidersViewHolder viewHolder;
        public ServiceProvidersAdapter(Context context, OnItemClickListener listener) {
            mListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.list_item_v2, parent, false);
            viewHolder = new ServiceProvidersViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder creates this holder type for both view types, so the cast holds.
            ServiceProvidersViewHolder providerHolder = (ServiceProvidersViewHolder) holder;
            // A null name, avatar, or mLastLocation throws NullPointerException, which is caught
            // and logged, leaving the row partly filled.
            try {
                String firstname = ServiceMapActivity.localArraylistOfProfessionals.get(position).getFirstName();
                // Only the first character is upper-cased, for example "maria" becomes "Maria";
                // the rest of the name is left as it is.
                if (Character.isLowerCase(firstname.charAt(0))) {
                    firstname = Character.toUpperCase(firstname.charAt(0)) + firstname.substring(1);
                }

                // Full-URL avatars load at their own size, while file-name avatars are resized to
                // 200×200 and centre-cropped; both fall back to the user drawable on error.
                if (ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar().contains("http")) {
                    imageUrl = ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar();
                    Picasso.with(getContext()).load(ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar()).error(R.drawable.user).into(providerHolder.imageView);

                } else {
                    imageUrl = "https://storage.example/avatars/" + ServiceMapActivity.localArraylistOfProfessionals.get(position).getAvatar();
                    Picasso.with(getContext()).load(imageUrl).resize(200, 200).error(R.drawable.user).centerCrop().into(providerHolder.imageView);
                }
                providerHolder.firstNameTv.setText(firstname);
                String pricing = "";
                // Tiers 1 to 4 map to that many dollar signs; any other value leaves the price
                // text empty.
                switch (ServiceMapActivity.localArraylistOfProfessionals.get(position).getPricingMeta()) {
                    case 4:
                        pricing = "$$$$";
                        break;
                    case 3:
                        pricing = "$$$";
                        break;
                    case 2:
                        pricing = "$$";
                        break;
                    case 1:
                        pricing = "$";
                        break;
                }
                Location fromPros = new Location("");
                fromPros.setLatitude(ServiceMapActivity.localArraylistOfProfessionals.get(position).getLat());
                fromPros.setLongitude(ServiceMapActivity.localArraylistOfProfessionals.get(position).getLng());
                // distanceTo returns metres and 0.00062137 converts metres to miles, for example
                // 5000 m gives 3.10685, which rounds to 3.11.
                double miles = (ServiceMapActivity.mLastLocation.distanceTo(fromPros)) * 0.00062137;
                double result = round(miles, 2);
                // Concatenating a double uses Double.toString, so 3.1 shows as "3.1 miles", not
                // "3.10 miles".
                String finalDistance = result + " miles";
                ((ServiceProvidersViewHolder) holder).distanceTv.setText(finalDistance);
                providerHolder.pricingMetaTv.setText(pricing);

                // Re-binding installs a fresh click listener, so a recycled row reports its
                // current position rather than the position of the row it showed before.
                providerHolder.bind(providerHolder, ((ServiceProvidersViewHolder) holder).imageView, ((ServiceProvidersViewHolder) holder).distanceTv, providerHolder.firstNameTv, mListener, position);

            } catch (NullPointerException e) {
                Log.e(LOG_TAG, "nullpointer found: " + e);
            }
        }


        private class ServiceProvidersViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            TextView distanceTv, pricingMetaTv, firstNameTv, myPricingTv, titleTv, availabilityTv;


            private ServiceProvidersViewHolder(@NonNull View serviceProvidersSingleItem) {
                super(serviceProvidersSingleItem);
                imageView = itemView.findViewById(R.id.sP_imageView);
                distanceTv = itemView.findViewById(R.id.sp_distanceTv);
                pricingMetaTv = itemView.findViewById(R.id.sp_pricingTv);
                firstNameTv = itemView.findViewById(R.id.sP_nameTv);

            }

            /**
             * The click listener captures the position passed at bind time, together with the
             * given views and listener.
             */
            void bind(ServiceProvidersViewHolder viewHolder, ImageView imageView, TextView distanceTV, TextView firstNameTv, OnItemClickListener listener, int position) {

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onItemClick(viewHolder, position, imageView, distanceTV, firstNameTv);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Even and odd rows get separate view types, but onCreateViewHolder inflates the same
            // layout for both, so the split only keeps them in separate recycling pools.
            if (position % 2 == 0) return 0;
            return 1;
        }

        @Override
        public int getItemCount() {
            return ServiceMapActivity.localArraylistOfProfessionals.size();
        }

        /**
         * Rounds half up to the given places, e.g. 3.456 with 2 places gives "3.46", so 3.46.
         */
        public double round(double value, int places) {
            // A negative count is rejected before the string is converted.
            if (places < 0) throw new IllegalArgumentException("Cannot have negative number of places");
            // Going through String.valueOf gives BigDecimal the short decimal that Double.toString
            // prints, not the exact binary value. For example, 2.675 rounds to 2.68 here, while
            // new BigDecimal(2.675) would hold 2.67499… and give 2.67. NaN or infinite input makes
            // the BigDecimal constructor throw NumberFormatException.
            String s = String.valueOf(value);
            String finalValue = new BigDecimal(s).setScale(places, RoundingMode.HALF_UP).toPlainString();
            // The rounded text is parsed back to a double, so trailing zeros are lost.
            return Double.valueOf(finalValue);
        }
    }


}
