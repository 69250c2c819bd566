package jp.co.cyvalia.commonlibrary.models.data;

public interface MangaCategory {

    public String getName();
    public String getCode();

}
