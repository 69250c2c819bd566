/*
 * Checked exception that adds nothing to Exception; callers must declare or catch it.
 */
package unnamed;

public class FailableException extends Exception
{
}
