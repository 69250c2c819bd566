package jp.co.cyvalia.commonlibrary.models.entities;

/**
 * コンテンツリスト表示のフラグメントがもつべきフォーマット
 */
public interface ContentsListContent {
    // 中身はなにも記述しない
}
