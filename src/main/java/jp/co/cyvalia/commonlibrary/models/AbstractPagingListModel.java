/*
 * Pages through a list API. executeFirst asks for page 1 and drops the held list. executeNext
 * works out the next page from how many items are already held. Each successful response is merged
 * into the held list before its event is built. The kind of the last request is kept so that the
 * base class's one-argument event factories can pass it to the subclass's two-argument ones, and
 * so that a request held back for login can be replayed as the same kind.
 */
package jp.co.cyvalia.commonlibrary.models;

import android.content.Context;

import com.android.volley.RequestQueue;

import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessErrorEvent;
import jp.co.cyvalia.commonlibrary.events.VolleyApiAccessEvent;
import jp.co.cyvalia.commonlibrary.models.entities.AbstractPagingListEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;
import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;
import jp.co.cyvalia.commonlibrary.models.requestParams.BaseRequestParams;
import jp.co.cyvalia.commonlibrary.models.requestParams.PagingListRequestParams;

public abstract class AbstractPagingListModel extends AbstractVolleyAccessModel implements NeedsLoginApiModel {

	/** 前回実行したリクエストコード */
	private RequestCode mRequestCode;
	/**
	 * Items asked for per page, and also the divisor used to work out the next page number.
	 */
	private int mPageSize;
	/**
	 * Once the held list reaches this many items, next_page is forced to false. It is
	 * Integer.MAX_VALUE when the four-argument constructor is used.
	 */
	private int mMaxSize;
	/**
	 * List gathered across pages; it is null after executeFirst until the first page arrives.
	 */
	private AbstractPagingListEntity mListResult = null;

	public static enum RequestCode {
		First,
		Next,
	}

	public static class SuccessEvent extends VolleyApiAccessEvent {
		public RequestCode requestCode;
		public SuccessEvent(VolleyResultEntity entity, RequestCode code) {
			super(entity);
			this.requestCode = code;
		}
	}
	public static class FailureEvent extends VolleyApiAccessErrorEvent {
		public RequestCode requestCode;
		public FailureEvent(VolleyResultErrorEntity entity, RequestCode code) {
			super(entity);
			this.requestCode = code;
		}
	}

	public abstract VolleyApiAccessEvent createEvent(VolleyResultEntity entity, RequestCode code);
	public abstract VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity, RequestCode code);

	@Override
	public final VolleyApiAccessEvent createEvent(VolleyResultEntity entity) {

		// The code comes from the most recent execute or setter call, not from the request this
		// response answers.
		return createEvent(entity, mRequestCode);
	}

	@Override
	public final VolleyApiAccessErrorEvent createErrorEvent(VolleyResultErrorEntity entity) {

		return createErrorEvent(entity, mRequestCode);
	}

	@Override
	public final VolleyResultEntity manipResultEntity(VolleyResultEntity entity) {

		// convertJsonToEntity in a subclass must return an AbstractPagingListEntity, or this cast
		// throws ClassCastException.
		AbstractPagingListEntity result = (AbstractPagingListEntity) entity;
		if (result == null) {
			return null;
		}
		if (mListResult != null) {
			// The new page's entity takes in the list held so far through append, and then becomes
			// the held list.
			result.append(mListResult);
		}
		mListResult = result;
		// TODO 最大数を超えた場合の処理を組み込むべき
		if (mListResult.getListSize() >= mMaxSize) {
			mListResult.next_page = false;
		}
		return mListResult;
	}

	public AbstractPagingListModel(Context context, RequestQueue requestQueue,
			String tag, int pageSize, int maxSize) {

		super(context, requestQueue, tag);
		mPageSize = pageSize;
		mMaxSize = maxSize;
	}
	public AbstractPagingListModel(Context context, RequestQueue requestQueue,
			String tag, int pageSize) {

		super(context, requestQueue, tag);
		mPageSize = pageSize;
		mMaxSize = Integer.MAX_VALUE;
	}

	public void executeFirst(PagingListRequestParams params) {

		mRequestCode = RequestCode.First;
		mListResult = null;

		params.page = 1;
		params.limit = mPageSize;
		super.execute(params);
	}

	public void executeNext(PagingListRequestParams params) {

		mRequestCode = RequestCode.Next;
		// For example, pageSize 20 with 40 items held gives 40 / 20 + 1 = 3. A first page must
		// have arrived, because a null held list throws NullPointerException.
		int nextPage = (mListResult.getListSize() / mPageSize) + 1;
		params.page = nextPage;
		params.limit = mPageSize;
		super.execute(params);
	}

	@Override
	public void executeIfSucceededLogin(BaseRequestParams params) {

		// mRequestCode must already be set by an execute call or a setter, because switching on a
		// null enum throws NullPointerException.
		switch (mRequestCode) {
			case First:
				executeFirst((PagingListRequestParams) params);
				break;

			case Next:
				executeNext((PagingListRequestParams) params);
				break;
		}
	}

	/**
	 * 次回リクエストコードを「最初」にセットします。
	 * （ユーザーログイン前にセットするとログイン成功後に自動リクエストされる）
	 */
	public void setFirstRequestCode() {

		mRequestCode = RequestCode.First;
	}

	/**
	 * 次回リクエストコードを「次へ」にセットします。
	 * （ユーザーログイン前にセットするとログイン成功後に自動リクエストされる）
	 */
	public void setNextRequestCode() {

		mRequestCode = RequestCode.Next;
	}
}
