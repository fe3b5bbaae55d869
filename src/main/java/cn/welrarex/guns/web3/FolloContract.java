/*
 * Connects to an Ethereum node over HTTP, builds signing credentials from a fixed private key,
 * loads the BonusSalePlatform contract at a fixed address and prints the auction at index zero.
 */
package cn.welrarex.guns.web3;

import java.math.BigInteger;

import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.RemoteCall;
import org.web3j.protocol.core.methods.response.EthGasPrice;
import org.web3j.protocol.http.HttpService;
import org.web3j.tuples.generated.Tuple3;
import org.web3j.tx.Contract;

public class FolloContract {
    //合约地址auction
    public static final String DEFAULT_CONTRACT_ADDRESS = "https://rinkeby.etherscan.io/address/0x3fda83c8f53ce2e92fb1deae0ba02cc78c86a0cc";

    public static void main(String[] args) throws Exception {
        // The eth.config.remoteNode system property, when set, overrides the default node URL.
        Web3j web3j = Web3j.build(new HttpService(System.getProperty("eth.config.remoteNode", Constants.DEFAULT_WEB3J_URL)));
        // Blocks until the node returns its current gas price, which the loaded contract uses.
        BigInteger gasPrice = web3j.ethGasPrice().sendAsync().get().getGasPrice();
        ECKeyPair keyPair = ECKeyPair.create(Constants.MAIN_PRIVATE_KEY);
        Credentials credentials = Credentials.create(keyPair);
        BonusSalePlatform contract = BonusSalePlatform.load(Constants.DEFAULT_CONTRACT, web3j, credentials, gasPrice, Contract.GAS_LIMIT);

        // Nothing is sent until sendAsync; get then blocks for the three-field result.
        RemoteCall<Tuple3<String, BigInteger, Boolean>> auction = contract.getAuction(BigInteger.ZERO);
        System.out.println(auction.sendAsync().get());
    }
}
