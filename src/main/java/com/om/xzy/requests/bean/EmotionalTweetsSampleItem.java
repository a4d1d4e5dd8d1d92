package com.om.xzy.requests.bean;

/** One sample of the emotional quick-comment search (request 1227). */
public class EmotionalTweetsSampleItem {
}
