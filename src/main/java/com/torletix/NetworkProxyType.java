package com.torletix;

/**
 * The proxy type
 */
public enum NetworkProxyType {
	None,
	Http,
	Socks5
}
