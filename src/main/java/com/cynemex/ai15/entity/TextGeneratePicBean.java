package com.cynemex.ai15.entity;

/** The pending text-to-picture request (MyApplication.textGeneratePic); no screen fills it yet. */
public class TextGeneratePicBean {
}
