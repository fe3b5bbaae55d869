/*
 * Reads one token's auction entry from a sale contract on an Ethereum node reached over HTTP,
 * using web3j. Each getAuction call builds its own client for remoteNode and asks the node for the
 * gas price. It then loads the contract wrapper at saleAddress with credentials from
 * Constants.MAIN_PRIVATE_KEY and returns the contract's three-part answer.
 */
package cn.welrarex.guns.modular.follo.service.impl;

import cn.welrarex.guns.modular.follo.service.ContractService;
import cn.welrarex.guns.web3.BonusSalePlatform;
import cn.welrarex.guns.web3.Constants;

import java.math.BigInteger;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.web3j.crypto.Credentials;
import org.web3j.crypto.ECKeyPair;
import org.web3j.protocol.Web3j;
import org.web3j.protocol.http.HttpService;
import org.web3j.tuples.generated.Tuple3;
import org.web3j.tx.Contract;

@Service
public class ContractServiceImpl implements ContractService {
    @Value("${eth.config.saleAddress}")
    private String saleAddress;
    @Value("${eth.config.remoteNode}")
    private String remoteNode;

    @Override
    public Tuple3<String, BigInteger, Boolean> getAuction(String tokenId) throws Exception {
        Web3j web3j = Web3j.build(new HttpService(remoteNode));
        BigInteger gasPrice = web3j.ethGasPrice().sendAsync().get().getGasPrice();
        ECKeyPair ecKeyPair = ECKeyPair.create(Constants.MAIN_PRIVATE_KEY);
        Credentials credentials = Credentials.create(ecKeyPair);
        BonusSalePlatform contract = BonusSalePlatform.load(saleAddress,web3j,credentials,gasPrice,Contract.GAS_LIMIT);
        // tokenId must be a decimal string within long range, or Long.parseLong throws
        // NumberFormatException before the contract is called.
        return contract.getAuction(BigInteger.valueOf(Long.parseLong(tokenId))).send();
    }
}
