package io.element.android.libraries.matrix.api.timeline

/** Provides the timeline that an event is taken from, such as a room's. */
interface TimelineProvider
