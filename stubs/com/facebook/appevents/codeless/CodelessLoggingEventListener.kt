// Stands for the Facebook SDK's codeless-event listener class (com.facebook.appevents.codeless),
// named only as the owner that its crash shield checks.
package com.facebook.appevents.codeless

object CodelessLoggingEventListener
