package jp.co.cyvalia.commonlibrary.models.data;

public interface NovelsCategory {

    public String getName();
    public String getCode();
    public String getTitle();

}
