/*
 * Marker interface with no members, implemented by AppRatingFeedBack.
 */
package app.rating.feedback

interface AppRatingContract
