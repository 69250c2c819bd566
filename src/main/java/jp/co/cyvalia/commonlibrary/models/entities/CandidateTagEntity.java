/*
 * Response holding the candidate tag list, which stays null unless set.
 */
package jp.co.cyvalia.commonlibrary.models.entities;

import java.util.ArrayList;

public class CandidateTagEntity extends VolleyResultEntity{

    public ArrayList<TagInfo> candidate_tag_list;
}
