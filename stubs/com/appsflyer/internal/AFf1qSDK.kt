// Stands for an AppsFlyer SDK internal answer under its shortened name (com.appsflyer.internal
// .AFf1qSDK): the server's reply that AFa1eSDK.b hands to its task.
package com.appsflyer.internal

class AFf1qSDK
