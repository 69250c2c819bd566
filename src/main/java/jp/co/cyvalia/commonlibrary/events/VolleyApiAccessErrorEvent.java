/*
 * Carries a VolleyResultErrorEntity, which setResults can replace, together with a public
 * callerTag that the constructor leaves null for the sender to set.
 */
package jp.co.cyvalia.commonlibrary.events;

import jp.co.cyvalia.commonlibrary.models.entities.VolleyResultErrorEntity;

public class VolleyApiAccessErrorEvent
{
  public String callerTag;

  private VolleyResultErrorEntity mResults;

  public VolleyApiAccessErrorEvent(VolleyResultErrorEntity results)
  {
    this.mResults = results;
  }

  public VolleyResultErrorEntity getResults()
  {
    return this.mResults;
  }

  public void setResults(VolleyResultErrorEntity results)
  {
    this.mResults = results;
  }
}
