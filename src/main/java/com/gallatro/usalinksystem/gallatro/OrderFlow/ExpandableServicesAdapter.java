/*
 * Builds an expandable list from a list of category names and a map from each category to its
 * service names. Each category becomes a header row with an image, and its services appear as up
 * to ten buttons inside one child view. Header and child views are inflated anew on every call,
 * and headers alternate between two layouts by position. In edit mode a button tap toggles the
 * service in a shared selection list; otherwise the tap goes to handleChildClick, which either
 * records the service for pricing or opens a map screen, depending on the child layout. Buttons
 * for services already in the selection list are drawn highlighted.
 */
package com.gallatro.usalinksystem.gallaTro.OrderFlow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gallatro.usalinksystem.gallaTro.R;
import com.gallatro.usalinksystem.gallaTro.Register.ExpertiseFragment;
import com.gallatro.usalinksystem.gallaTro.Util.TypefaceSpan;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableServicesAdapter extends BaseExpandableListAdapter {
    private static final String LOG_TAG = "EXPANDABLE.SERV.ADAPTER";

    /**
     * Selected service names in single-line form, with line breaks replaced by spaces. The edit
     * constructor stores the caller's own list, so toggles made here are visible to the caller.
     * With the four-argument constructor it stays empty.
     */
    private ArrayList<String> listOfCurrentlyOfferedServiceCategories = new ArrayList<>();
    private Context mContext;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    /**
     * Layout resource inflated for each child. Outside edit mode it also decides in
     * handleChildClick what a tap does, so it must be one of the two layouts handled there.
     */
    private int childLayout;
    /**
     * Compared against "EditServicesFragmentV2". Any other value, including the "no one" set by
     * the short constructor, gives the tap-to-act behaviour.
     */
    private String activityWhoIsUsingThis;
    /**
     * Static, so all adapter instances share one TypefaceSpan, and each constructor call replaces
     * it for every instance.
     */
    static TypefaceSpan typeface;

    public interface ExpandableServicesAdapterCallback{
       public void addServiceToList(String serviceName);
    }

    /**
     * Non-edit mode: no selection list is supplied, so no button is drawn as selected and taps go
     * to handleChildClick.
     */
    public ExpandableServicesAdapter(Context context,
                                     List<String> listDataHeader,
                                     HashMap<String, List<String>> listChildData,
                                     int childLayout) {
        mContext = context;
        this.listDataHeader = listDataHeader;
        listDataChild = listChildData;
        this.childLayout = childLayout;
        typeface = new TypefaceSpan(context, "Shree714.ttc");
        activityWhoIsUsingThis = "no one";
    }

    // Overloaded with activity parameter.
    public ExpandableServicesAdapter(Context context,
                                     List<String> listDataHeader,
                                     HashMap<String, List<String>> listChildData,
                                     int childLayout,
                                     String activityWhoIsUsingThis,
                                     ArrayList<String> listOfCurrentlyOfferedServiceCategories) {
        this.listOfCurrentlyOfferedServiceCategories = listOfCurrentlyOfferedServiceCategories;
        mContext = context;
        this.activityWhoIsUsingThis = activityWhoIsUsingThis;
        this.listDataHeader = listDataHeader;
        listDataChild = listChildData;
        this.childLayout = childLayout;
        typeface = new TypefaceSpan(context, "Shree714.ttc");
    }

    @Override
    public int getGroupCount() {
        return listDataHeader.size();
    }

    // All children of a group are rendered inside a single child view.
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Looks up the group's category name, then indexes that category's service list. An index
        // past the end throws, and getChildView catches this per service.
        return listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Because getChildrenCount reports one child, the list view only asks for position 0 here.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they stay stable only while the header list keeps its order.
        return true;
    }


    @Override
    public View getGroupView(int groupPosition,
                             boolean isExpanded,
                             View convertView,
                             ViewGroup parent) {

        final String groupName = (String)getGroup(groupPosition);

        // Picks the layout by parity, e.g. group 3 gives 3 % 2 = 1 and the left layout, while
        // group 4 gives the right one. convertView is always replaced, so recycled views are never
        // reused.
        switch (groupPosition % 2) {
            case 0:
                convertView = ((LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.expandable_parent_services_right, null);
                break;
            case 1:
                convertView = ((LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.expandable_parent_services_left, null);
                break;
        }

        ImageView headerImg = convertView.findViewById(R.id.expandableHeader_imageView);
        // The image is chosen by position, not by category name, so the first six categories must
        // come in this order; positions above 5 load no image here.
        switch (groupPosition) {
            case 0:
                Picasso.with(mContext).load(R.drawable.category_image_hair).into(headerImg);
                break;
            case 1:
                Picasso.with(mContext).load(R.drawable.category_image_makeup).into(headerImg);
                break;
            case 2:
                Picasso.with(mContext).load(R.drawable.category_images_care).into(headerImg);
                break;
            case 3:
                Picasso.with(mContext).load(R.drawable.category_image_events).into(headerImg);
                if(activityWhoIsUsingThis.equals("EditServicesFragmentV2")) {
                }
                break;
            case 4:
                Picasso.with(mContext).load(R.drawable.category_image_children).into(headerImg);
                break;
            case 5:
                Picasso.with(mContext).load(R.drawable.category_image_all).into(headerImg);
                break;
        }

        TextView headerText =  convertView.findViewById(R.id.expandableHeaderTv);
        // The label comes from the header list, while the image above depends on position alone.
        headerText.setText(groupName);
        return convertView;

    }


    @Override
    public View getChildView(int groupPosition,
                             int childPosition,
                             boolean isLastChild,
                             View convertView,
                             ViewGroup parent) {


        // A fresh child view each time means every button starts with the layout's default
        // unselected style, which getChildViewHelper depends on because it only ever applies the
        // selected style.
        convertView = ((LayoutInflater)mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(childLayout, null);
        Button button1 = convertView.findViewById(R.id.firstRow_buttonOne);
        Button button2 = convertView.findViewById(R.id.firstRow_buttonTwo);
        Button button3 = convertView.findViewById(R.id.secondRow_buttonOne);
        Button button4 = convertView.findViewById(R.id.secondRow_buttonTwo);
        Button button5 = convertView.findViewById(R.id.thirdRow_button1);
        Button button6 = convertView.findViewById(R.id.thirdRow_button2);
        Button button7 = convertView.findViewById(R.id.fourthRow_buttonOne);
        Button button8 = convertView.findViewById(R.id.fourthRow_buttonTwo);
        Button button9 = (Button) convertView.findViewById(R.id.fifthRow_button1);
        Button button10 = (Button) convertView.findViewById(R.id.fifthRow_button2);


        View.OnClickListener handleClickListener;

        // In edit mode a tap toggles the service in the selection list and restyles the button at
        // once; otherwise the raw button text is handed to handleChildClick.
        if(activityWhoIsUsingThis.equals("EditServicesFragmentV2")) {
            handleClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Button b = (Button)view;
                    String buttonText = b.getText().toString();

                    // Multi-line labels are matched in single-line form, e.g. "Hair\nColor"
                    // becomes "Hair Color", the same form getChildViewHelper checks.
                    buttonText = buttonText.replace("\n", " ");

                    // If the name is present, the tap deselects it: the name is removed and the
                    // white border and white text return. If absent, the name is added and the
                    // button gets the highlighted border with black text.
                    if(listOfCurrentlyOfferedServiceCategories.contains(buttonText)){
                        Log.e(LOG_TAG, "REMOVING" + buttonText);
                        listOfCurrentlyOfferedServiceCategories.remove(buttonText);
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.view_border_white));
                        b.setTextColor(Color.WHITE);
                    }else {
                        Log.e(LOG_TAG, "ADDING" + buttonText);
                        listOfCurrentlyOfferedServiceCategories.add(buttonText);
                        view.setBackground(mContext.getResources().getDrawable(R.drawable.view_border));
                        b.setTextColor(Color.BLACK);
                    }
                }
            };
        } else {
            handleClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Button b = (Button)view;
                    String buttonText = b.getText().toString();

                    handleChildClick(buttonText, childLayout);
                }
            };
        }

        button1.setOnClickListener(handleClickListener);
        button2.setOnClickListener(handleClickListener);
        button3.setOnClickListener(handleClickListener);
        button4.setOnClickListener(handleClickListener);
        button5.setOnClickListener(handleClickListener);
        button6.setOnClickListener(handleClickListener);
        button7.setOnClickListener(handleClickListener);
        button8.setOnClickListener(handleClickListener);
        // The ninth and tenth buttons exist only in some child layouts, so they are wired only
        // when found; they start hidden like the other extra buttons.
        if(button9 != null) {
            button9.setOnClickListener(handleClickListener);
            button9.setTypeface(typeface.getmTypeface("Shree714.ttc"));
            button9.setVisibility(View.GONE);
            button10.setOnClickListener(handleClickListener);
            button10.setVisibility(View.GONE);
            button10.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        }

        button1.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button2.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button3.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button4.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button5.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button6.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button7.setTypeface(typeface.getmTypeface("Shree714.ttc"));
        button8.setTypeface(typeface.getmTypeface("Shree714.ttc"));

        ConstraintLayout thirdRowLayout = convertView.findViewById(R.id.second_even_layout);
        ConstraintLayout fourthRowLayout = convertView.findViewById(R.id.third_even_layout);
        ConstraintLayout sixthRowLayout = convertView.findViewById(R.id.fourth_even_layout);
        ConstraintLayout lastRowLayout = convertView.findViewById(R.id.last_even_layout);
        // Everything except the first button is hidden first, and the loop below then reveals
        // exactly as many buttons and rows as the category has services.
        thirdRowLayout.setVisibility(View.GONE);
        fourthRowLayout.setVisibility(View.GONE);
        if(sixthRowLayout != null) {
            sixthRowLayout.setVisibility(View.GONE);
        }
        lastRowLayout.setVisibility(View.GONE);
        button2.setVisibility(View.GONE);
        button3.setVisibility(View.GONE);
        button4.setVisibility(View.GONE);
        button5.setVisibility(View.GONE);
        button6.setVisibility(View.GONE);
        button7.setVisibility(View.GONE);
        button8.setVisibility(View.GONE);

        // Service i goes to button i+1, and each even i above 0 also reveals the row holding that
        // pair. For example, five services show buttons one to five and the rows for buttons three
        // to six, while button six stays hidden. Services past the tenth match no case and are not
        // shown.
        for(int i=0; i<listDataChild.get(listDataHeader.get(groupPosition)).size(); ++i) {
            String currentChild;
            // A failure for one service is only printed, so the remaining buttons are still
            // filled.
            try {
                // childPosition is 0 because each group has a single child, so this reads the
                // group's i-th service.
                currentChild = (String)getChild(groupPosition,childPosition+i);

                switch (i) {
                    case 0:
                        getChildViewHelper(button1, currentChild);
                        break;

                    case 1:
                        button2.setVisibility(View.VISIBLE);
                        getChildViewHelper(button2, currentChild);
                        break;

                    case 2:
                        thirdRowLayout.setVisibility(View.VISIBLE);
                        button3.setVisibility(View.VISIBLE);
                        getChildViewHelper(button3, currentChild);
                        break;

                    case 3:
                        button4.setVisibility(View.VISIBLE);
                        button4.setText(currentChild);
                        getChildViewHelper(button4, currentChild);
                        break;

                    case 4:
                        fourthRowLayout.setVisibility(View.VISIBLE);
                        button5.setVisibility(View.VISIBLE);
                        getChildViewHelper(button5, currentChild);
                        break;

                    case 5:
                        button6.setVisibility(View.VISIBLE);
                        getChildViewHelper(button6, currentChild);
                        break;

                    case 6:
                        sixthRowLayout.setVisibility(View.VISIBLE);
                        button7.setVisibility(View.VISIBLE);
                        getChildViewHelper(button7, currentChild);
                        break;

                    case 7:
                        button8.setVisibility(View.VISIBLE);
                        getChildViewHelper(button8, currentChild);
                        break;

                    case 8:
                        lastRowLayout.setVisibility(View.VISIBLE);
                        if(button9 != null) {
                            button9.setVisibility(View.VISIBLE);
                            getChildViewHelper(button9, currentChild);
                        }
                        break;

                    case 9:
                        button10.setVisibility(View.VISIBLE);
                        getChildViewHelper(button10, currentChild);
                        break;
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Sets the label, and applies the selected border and black text when the label's single-line
     * form is in the selection list. Unselected buttons keep whatever style the freshly inflated
     * layout gives them.
     */
    public void getChildViewHelper(Button button, String currentChild) {
        button.setText(currentChild);

        if(listOfCurrentlyOfferedServiceCategories.contains(currentChild.replace("\n", " "))){
            button.setBackground(mContext.getResources().getDrawable(R.drawable.view_border));
            button.setTextColor(Color.BLACK);
        }
    }

    /**
     * Taps are ignored in edit mode and on the "Coming Soon!" label; otherwise the child layout
     * picks the action.
     */
    private void handleChildClick(String serviceName, int childLayout) {
        Log.d(LOG_TAG, "handChildClick: with serviceName: " + serviceName);

        if(activityWhoIsUsingThis.equals("EditServicesFragmentV2")) {
            return;
        }

        if(serviceName.equals("Coming Soon!")) {
            return;
        }

        // The expertise layout appends the name to a static list on ExpertiseFragment. The
        // services layout opens ServiceMapActivity with the name under the "serviceName" extra.
        // Any other layout throws IllegalStateException from inside the click handler.
        switch (childLayout) {
            case R.layout.expandable_child_expertise:
                ExpertiseFragment.listForPricing.add(serviceName);
                break;
            case R.layout.expandable_child_services_v2: {
                Intent i = new Intent(mContext, ServiceMapActivity.class);
                i.putExtra("serviceName", serviceName);
                mContext.startActivity(i);
                break;
            }
            default:
                throw new IllegalStateException("Wrong layout found for child view");
        }
    }
}
