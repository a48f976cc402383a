package com.application.zomato.qrScanner.domain

/**
 * The QR page's curator, which the page's factory hands to its view model; the view model's answer
 * mapping (SwitchFunction case 2) words the page's failures.
 */
class QrScannerPageCurator
