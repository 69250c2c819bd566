package jp.co.cyvalia.commonlibrary.models.data;

public enum Rental  implements  NovelsCategory{

    RENTAL("1","レンタルあり"),
    NO_RENTAL("2","レンタルなし");

    private String code;
    private String name;

    public static final String TITLE = "レンタル";

    private Rental(String code,String name){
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

    public static int getOrdinalById(int aId){
        for (Rental value : Rental.values()){
            if(aId == value.getId()){
                return value.ordinal();
            }
        }
        throw new IllegalArgumentException(aId+":存在しないコード。");
    }

    public static String getNameByCd( int Cd){
        String numStr = String.valueOf(Cd);
        for(Rental value : Rental.values()) {
            if( numStr.equals(value.getCode())){
                return value.getName();
            }
        }

        throw new IllegalArgumentException(Cd + ":存在しないコード。");
    }
}
