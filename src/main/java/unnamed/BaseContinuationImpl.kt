/*
 * Abstract type joining ContinuationBase and ContinuationHandle without adding members.
 */
package unnamed

abstract class BaseContinuationImpl : ContinuationBase(), ContinuationHandle
