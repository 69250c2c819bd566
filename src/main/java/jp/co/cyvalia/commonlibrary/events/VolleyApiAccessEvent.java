/*
 * Carries a VolleyResultEntity fixed at construction, plus a public callerTag that stays null
 * until a sender assigns it.
 */
package jp.co.cyvalia.commonlibrary.events;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultEntity;

public class VolleyApiAccessEvent
{
  public String callerTag;

  private VolleyResultEntity mResults;

  public VolleyApiAccessEvent(VolleyResultEntity results)
  {
    this.mResults = results;
  }

  public VolleyResultEntity getResults()
  {
    return this.mResults;
  }
}
