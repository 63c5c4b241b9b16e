// Stand-in for the an_obscure_keychain module's bootstrap: the runtime only keeps this class.
package com.obscure.keychain;

public class KeychainBootstrap
{
}
