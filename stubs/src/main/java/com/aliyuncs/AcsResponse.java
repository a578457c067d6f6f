// Stand-in for the POP core SDK.
package com.aliyuncs;

public abstract class AcsResponse {
}
