/*
 * Roles an SSL configuration can serve: client, server or token.
 */
package com.lanbelor.config.interfaces.security;

public enum SSLConfigType {
	Client, Server, Token
}
