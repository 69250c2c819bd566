package jp.co.cyvalia.commonlibrary.models.data;

import java.util.ArrayList;
import java.util.List;

public enum NovelsVolume implements NovelsCategory{

    SHORT_SHORT("1","ショートショート"),
    NEW_WORK("2","短編"),
    RECOMEND("3","長編");

    private String code;
    private String name;

    public static final String TITLE = "長さ";

    public static final String TITLE_LONG = "長編・短編";

    private NovelsVolume(String code,String name){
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
        for(NovelsVolume value : NovelsVolume.values()) {
            names.add(value.name);
        }
        return names;
    }

    public static int getOrdinalById(int aId){
        for (NovelsVolume value : NovelsVolume.values()){
            if(aId == value.getId()){
                return value.ordinal();
            }
        }
        throw new IllegalArgumentException(aId+":存在しないコード。");
    }

    public static String getNameByCd( int Cd){
        String numStr = String.valueOf(Cd);
        for(NovelsVolume value : NovelsVolume.values()) {
            if( numStr.equals(value.getCode())){
                return value.getName();
            }
        }

        throw new IllegalArgumentException(Cd + ":存在しないコード。");
    }
}
