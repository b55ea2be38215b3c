// Stand-in for the native ad library, an ad service that no registry here serves.
package me.dt.nativeadlibary.ad;

public class ErrorMsg {
}
