package app.dialogue.data.event

/** Posted after the script with this id was saved. */
class DialogUpdatedEvent(val id: Long)
