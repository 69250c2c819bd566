/*
 * Holds a parsed user profile response as a tree of public fields: header info, lists of contents,
 * diary articles and books, user details, an article count and two flags. The nested Contents and
 * BookContents wrappers can cross an Android Parcel as well as Java serialization. Each writes its
 * one wrapped object with writeSerializable and reads it back with readSerializable. BookInfo and
 * UserInfo are plain Serializable holders with no Parcel support of their own.
 */
package jp.co.cyvalia.commonlibrary.models.user.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyvalia.commonlibrary.models.entities.AuthorContents;
import jp.co.cyvalia.commonlibrary.models.entities.ContentInfoEntity;
import jp.co.cyvalia.commonlibrary.models.entities.DiaryArticleInfoContents;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

public class UserProfileEntity extends VolleyResultEntity implements Serializable {

    public UserHeaderInfo user_header_info;
    public ArrayList<Contents> content_list;
    public List<DiaryArticleInfoContents> article_list;
    public ArrayList<BookContents> book_info_list;
    public UserInfo user_info;
    /**
     * The count arrives as a String rather than a number, so callers must parse it before doing
     * arithmetic.
     */
    public String article_count;
    public boolean article_next_page;
    public boolean fav_citizen;

    public static class Contents implements Serializable, Parcelable {
        public ContentInfoEntity content_info;

        /**
         * Returning 0 declares that the parcelled data carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The whole ContentInfoEntity goes in as one serialized value; the Parcel constructor
            // must read exactly this one value back in the same order.
            dest.writeSerializable(this.content_info);
        }

        public Contents() {
        }

        /**
         * Rebuilds the wrapper from a Parcel written by writeToParcel; the cast throws
         * ClassCastException if the parcel holds a different serialized type at this position.
         */
        public Contents(Parcel in) {
            this.content_info = (ContentInfoEntity) in.readSerializable();
        }

        /**
         * Android finds this static CREATOR field by name when unparcelling, so it must stay
         * public, static and named CREATOR.
         */
        public static final Parcelable.Creator<Contents> CREATOR = new Parcelable.Creator<Contents>() {
            @Override
            public Contents createFromParcel(Parcel source) {
                return new Contents(source);
            }

            @Override
            public Contents[] newArray(int size) {
                return new Contents[size];
            }
        };
    }

    /**
     * Parcels the same way as Contents, with a BookInfo as the single serialized value.
     */
    public static class BookContents implements Serializable, Parcelable {
        public BookInfo book_info;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeSerializable(this.book_info);
        }

        public BookContents() {
        }

        public BookContents(Parcel in) {
            this.book_info = (BookInfo) in.readSerializable();
        }

        public static final Parcelable.Creator<BookContents> CREATOR = new Parcelable.Creator<BookContents>() {
            @Override
            public BookContents createFromParcel(Parcel source) {
                return new BookContents(source);
            }

            @Override
            public BookContents[] newArray(int size) {
                return new BookContents[size];
            }
        };

        /**
         * Prices, dates and URLs are all kept as Strings. This type is only Serializable, so it
         * crosses a Parcel as serialized bytes inside BookContents.
         */
        public static class BookInfo implements Serializable {
            public String cover_url;
            public String disp_book_kind;
            public String publish_date;
            public String title;
            public String price;
            public String price_including_tax;
            public String detail_url;
            public List<AuthorContents> author_info_list;
        }
    }

    /**
     * A plain serializable holder; citi_id is a primitive int, so it is 0 when the response leaves
     * it out.
     */
    public static class UserInfo implements Serializable {

        public String a_name;
        public String p_name;

        public int citi_id;
        public String a_comment;
        public String comment;

        public String prof_image_url;

        public String twitter_url;
        public String facebook_url;
        public String pixiv_url;
        public String web_site_url;
    }
}
