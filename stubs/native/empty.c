/* Stand-in for the device SDK's ten native libraries (x264, avcodec, avdevice, avfilter, avformat, avutil,
   swresample, swscale, thirdparty, business), which can't be had: app/ViewerSdk loads them by name, and each is
   built from this empty file so that the load succeeds. The stand-in SDK in stubs/java does the work in Java. */
