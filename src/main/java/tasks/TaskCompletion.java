/*
 * Result completer subtype for remote task results that adds nothing.
 */
package tasks;

import concurrent.ResultCompleter;

public final class TaskCompletion extends ResultCompleter {
}
