package jp.co.cyvalia.commonlibrary.models.data;

import java.util.ArrayList;
import java.util.List;

public  enum  NovelsComplete implements  NovelsCategory{

    NEW_WORK("2","連載中"),
    SHORT_SHORT("1","完結");

    private String code;
    private String name;

    public static final String TITLE = "進行状況";

    public static final String TITLE_LONG = "執筆状態";

    private NovelsComplete(String code,String name){
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return Integer.valueOf(code);
    }


    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return TITLE;
    }

    public static List<String> getNames() {

        List<String> names = new ArrayList<String>();
        for(NovelsComplete value : NovelsComplete.values()) {
            names.add(value.name);
        }
        return names;
    }
    public static int getOrdinalById(int aId){
        for (NovelsComplete value : NovelsComplete.values()){
            if(aId == value.getId()){
                return value.ordinal();
            }
        }
        throw new IllegalArgumentException(aId+":存在しないコード。");
    }

    public static String getNameByCd( int Cd){
        String numStr = String.valueOf(Cd);
        for(NovelsComplete value : NovelsComplete.values()) {
            if( numStr.equals(value.getCode())){
                return value.getName();
            }
        }

        throw new IllegalArgumentException(Cd + ":存在しないコード。");
    }
}
