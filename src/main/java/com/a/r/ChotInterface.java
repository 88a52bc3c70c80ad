/*
 * Single type joining the channel payment interface and the ad interface.
 */
package com.a.r;

public interface ChotInterface extends  ChannelInterface,MchGGinterface
	{
	}
