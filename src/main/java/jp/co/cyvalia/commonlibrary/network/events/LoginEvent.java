/*
 * Carries a login result: the entity constructor marks success and keeps the entity, while the
 * no-argument constructor marks failure and leaves the entity null.
 */
package jp.co.cyvalia.commonlibrary.network.events;

import jp.co.cyvalia.commonlibrary.models.entities.LoginEntity;

/**
 * ログイン処理のイベントクラス.
 */
public class LoginEvent {
    private LoginEntity mEntity;
    private boolean mResult;

    public LoginEvent(LoginEntity entity) {
        mEntity = entity;
        mResult = true;
    }

    public LoginEvent() {
        mResult = false;
    }

    public LoginEntity getEntity() {
        return mEntity;
    }

    public boolean getResult() {
        return mResult;
    }
}
