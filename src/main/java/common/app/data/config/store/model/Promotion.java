/*
 * Data holder for one promotion, with six public String fields and a Parcelable form so it can be
 * passed in an Intent. writeToParcel and CREATOR move the same six strings in one fixed order.
 */
package common.app.data.config.store.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the remote "PromotionList", filled by Gson and handed to PromotionActivity as a
 * Parcelable.
 */
public class Promotion implements Parcelable {

    public String type;
    public String url;
    public String imageUrl;
    public String title;
    public String description;
    public String buttonText;

    /**
     * Reads the strings back in exactly the order writeToParcel wrote them; a new field must be
     * added at the same position in both, or every later field shifts.
     */
    public static final Creator<Promotion> CREATOR = new Creator<Promotion>() {
        @Override
        public Promotion createFromParcel(Parcel in) {
            Promotion promotion = new Promotion();
            promotion.type = in.readString();
            promotion.url = in.readString();
            promotion.imageUrl = in.readString();
            promotion.title = in.readString();
            promotion.description = in.readString();
            promotion.buttonText = in.readString();
            return promotion;
        }

        @Override
        public Promotion[] newArray(int size) {
            return new Promotion[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means no file descriptors or other special objects are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, so an absent field comes back as null.
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(buttonText);
    }
}
