// Stand-in for the Google Places SDK (not served by any registry): a place with the fields a request asked for.
package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a place's id, name, address, parts and position in final fields set by a public
 * constructor, and copies them field by field in withFields and through a Parcel; the SDK's Place
 * is abstract and made through Place.builder(), and its Field enum has many more values than these
 * five.
 */
public final class Place implements Parcelable {
    public enum Field { ID, NAME, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }

    private final String id;
    private final String name;
    private final String address;
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    public Place(String id, String name, String address, AddressComponents addressComponents, LatLng latLng) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.addressComponents = addressComponents;
        this.latLng = latLng;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /** A copy that holds only the given fields; the others read as null. */
    public Place withFields(List<Field> fields) {
        return new Place(
                fields.contains(Field.ID) ? id : null,
                fields.contains(Field.NAME) ? name : null,
                fields.contains(Field.ADDRESS) ? address : null,
                fields.contains(Field.ADDRESS_COMPONENTS) ? addressComponents : null,
                fields.contains(Field.LAT_LNG) ? latLng : null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(name);
        out.writeString(address);
        out.writeParcelable(latLng, flags);
        if (addressComponents == null) {
            out.writeInt(-1);
            return;
        }
        List<AddressComponent> list = addressComponents.asList();
        out.writeInt(list.size());
        for (AddressComponent component : list) {
            out.writeString(component.getName());
            out.writeString(component.getShortName());
            out.writeStringList(component.getTypes());
        }
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel in) {
            String id = in.readString();
            String name = in.readString();
            String address = in.readString();
            LatLng latLng = in.readParcelable(LatLng.class.getClassLoader());
            int count = in.readInt();
            AddressComponents components = null;
            if (count >= 0) {
                List<AddressComponent> list = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    String componentName = in.readString();
                    String shortName = in.readString();
                    List<String> types = new ArrayList<>();
                    in.readStringList(types);
                    list.add(new AddressComponent(componentName, shortName, types));
                }
                components = AddressComponents.newInstance(list);
            }
            return new Place(id, name, address, components, latLng);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };
}
