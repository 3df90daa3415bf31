package app.pages

/** Posted on the event bus when the reward result page should open; the host shows it. */
class ResultPage
