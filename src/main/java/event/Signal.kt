package event

/** A payload that only says that something happened. */
object Signal
