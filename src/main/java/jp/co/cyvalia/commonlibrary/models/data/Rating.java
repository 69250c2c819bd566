package jp.co.cyvalia.commonlibrary.models.data;

import java.util.ArrayList;
import java.util.List;

public enum Rating implements NovelsCategory {

    NO_RATING("0", "なし"),
    R15("1", "R15"),
    R18("2", "R18");

    private String code;
    private String name;

    public static final String TITLE = "R指定";

    private Rating(String code,String name){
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
        for(Rating value : Rating.values()) {
            names.add(value.name);
        }
        return names;
    }
    public static int getOrdinalById(int aId){
        for (Rating value : Rating.values()){
            if(aId == value.getId()){
                return value.ordinal();
            }
        }
        throw new IllegalArgumentException(aId+":存在しないコード。");
    }

    public static String getNameByCd( int Cd){
        String numStr = String.valueOf(Cd);
        for(Rating value : Rating.values()) {
            if( numStr.equals(value.getCode())){
                return value.getName();
            }
        }

        throw new IllegalArgumentException(Cd + ":存在しないコード。");
    }
}
