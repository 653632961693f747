/*
 * Outcome values a sync step reports; they carry no fields or behaviour of their own.
 */
package app.sync;

public enum SyncResult {
   Ok,
   Retry,
   Failed;
}
