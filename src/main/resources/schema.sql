CREATE TABLE IF NOT EXISTS flo_player (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    player_address VARCHAR(64),
    player_email VARCHAR(128),
    player_nickname VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS flo_poi_token (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    uuid VARCHAR(64),
    follo_id VARCHAR(32),
    token_id VARCHAR(80),
    holder_address VARCHAR(64),
    token_price DECIMAL(65, 0),
    country VARCHAR(64),
    state VARCHAR(64),
    city VARCHAR(64),
    picture TEXT,
    status VARCHAR(16),
    tx_id VARCHAR(80),
    create_user BIGINT,
    create_time DATETIME,
    update_time DATETIME
);

CREATE TABLE IF NOT EXISTS flo_poi_token_history (
    id BIGINT AUTO_INCREMENT PRIMARY KEY,
    token_id VARCHAR(80),
    holder_address VARCHAR(64),
    token_price DECIMAL(65, 0),
    create_time DATETIME,
    update_time DATETIME
);
