package jp.co.cyvalia.commonlibrary.models.data;

public enum NovelsRatingForSearch implements NovelsCategory {

    ELIMINATE_R15_R18("0", "R15・R18を排除"),
    ELIMINATE_R18("0,1", "R18を排除"),
    R15("1", "R15"),
    R18("2", "R18"),
    R15_R18("1,2", "R15・R18");

    private String code;
    private String name;

    public static final String TITLE = "R指定";

    private NovelsRatingForSearch(String code,String name){
        this.code = code;
        this.name = name;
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
}
