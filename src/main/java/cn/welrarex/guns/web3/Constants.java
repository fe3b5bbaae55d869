package cn.welrarex.guns.web3;

import java.math.BigInteger;

public class Constants {

    /**
     * Node endpoint used when the eth.config.remoteNode system property is not set.
     */
    public static final String DEFAULT_WEB3J_URL = "https://rinkeby.infura.io/YOUR_INFURA_PROJECT_ID";

    public static final String DEFAULT_CONTRACT = "0x53edb5409c9f297fe60a4b36931205ce8f1ecadb";

    // private key of the main account, as a decimal number
    public static final BigInteger MAIN_PRIVATE_KEY = new BigInteger("0");
}
