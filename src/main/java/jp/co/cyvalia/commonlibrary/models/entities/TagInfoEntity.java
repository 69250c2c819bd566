/*
 * Holds tag lists from an API result: popular tags grouped by category, favorite tags, and tags
 * kept out of search. getPopularTagInfoByCategoryIds looks up each requested category through
 * getPopularTagInfo. It drops tags already taken by earlier categories using
 * PopularTagInfo.contains, then flattens what is left in request order. mergePopularTagsForDisplay
 * combines a favorite list with one category's tags without repeating ids.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TagInfoEntity extends VolleyResultEntity implements Serializable {

    public ArrayList<PopularTagInfo> popular_tag_list = new ArrayList<>();

    public ArrayList<TagInfo> favorite_tag_list = new ArrayList<>();

    public ArrayList<TagInfo> not_search_tag_list = new ArrayList<>();

    /**
     * Linear search by category_id. When nothing matches it returns an empty PopularTagInfo rather
     * than null, so callers get an empty tag list and category_id 0.
     */
    public PopularTagInfo getPopularTagInfo(int category_id) {

        for (PopularTagInfo popular_tag_info : popular_tag_list) {
            if (popular_tag_info.category_id == category_id) {
                return popular_tag_info;
            }
        }
        return new PopularTagInfo();
    }

    @SuppressWarnings("unchecked")
    public ArrayList<TagInfo> getPopularTagInfoByCategoryIds(List<Integer> popular_tag_category_id_list) {
        ArrayList<PopularTagInfo> list = new ArrayList();

        for (Integer category_id : popular_tag_category_id_list) {

            PopularTagInfo category_data = getPopularTagInfo(category_id);
            if (category_data == null) {
                continue;
            }

            // The first category found is kept whole, since there is nothing earlier to compare
            // against; an unmatched first id adds an empty entry here.
            if (list.size() == 0) {
                list.add(category_data);
                continue;
            }

            // Removal goes through the iterator so the list can shrink while it is walked. It
            // edits a copy, so the tag list held in popular_tag_list stays as it is.
            PopularTagInfo filtered_data = new PopularTagInfo();
            filtered_data.category_id = category_data.category_id;
            filtered_data.tag_info_list = new ArrayList<>(category_data.tag_info_list);
            for (Iterator<TagInfo> iterator = filtered_data.tag_info_list.iterator(); iterator.hasNext(); ) {
                TagInfo selectedTagInfo = iterator.next();
                // Each tag is checked against every category already accepted, so a tag id shared
                // by categories stays only with the earliest requested one. Example: ids [1,2]
                // with tags {5,7} and {7,9} give 5,7,9.
                for (PopularTagInfo copied_tag_list : list) {
                    if (copied_tag_list.contains(selectedTagInfo.getTagId())) {
                        iterator.remove();
                    }
                }
            }
            list.add(filtered_data);
        }
        // Concatenates the accepted categories in request order. This local list shadows the
        // popular_tag_list field, which is not changed.
        ArrayList<TagInfo> popular_tag_list = new ArrayList();
        for (PopularTagInfo tagInfo : list) {
            popular_tag_list.addAll(tagInfo.tag_info_list);
        }
        return popular_tag_list;
    }

    /**
     * As a non-static inner class, each instance is tied to an enclosing TagInfoEntity; the
     * fallback in getPopularTagInfo is created against the current one.
     */
    public class PopularTagInfo implements Serializable {
        public int category_id;

        public ArrayList<TagInfo> tag_info_list = new ArrayList<>();

        /**
         * A null tag_info_list counts as holding no tags.
         */
        public boolean contains(int tag_id) {
            if (tag_info_list == null) {
                return false;
            }

            for (TagInfo tagInfo : tag_info_list) {
                if (tagInfo.getTagId() == tag_id) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Builds a new list: all favorites first in their own order, then each of this category's
         * tags whose id matches no favorite. Example: favorites {3,5} and tags {5,8} give 3,5,8.
         * Neither input list is modified.
         */
        public ArrayList<TagInfo> mergePopularTagsForDisplay(ArrayList<TagInfo> favorite_tag_list) {
            ArrayList<TagInfo> popular_tags = new ArrayList<>(favorite_tag_list);
            for (TagInfo tagInfo : this.tag_info_list) {
                boolean isUniqueTag = true;
                for (TagInfo favorite_tag : favorite_tag_list) {
                    if (favorite_tag.getTagId() == tagInfo.getTagId()) {
                        isUniqueTag = false;
                    }
                }
                if (isUniqueTag) {
                    popular_tags.add(tagInfo);
                }
            }
            return popular_tags;
        }
    }
}
