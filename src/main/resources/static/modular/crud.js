/* 玩家与历史交易记录页面共用：列表、表单提交、详情回填 */
var base = location.pathname.replace(/\/(add|edit)$/, '');
var id = new URLSearchParams(location.search).get('id');
var page = 1, limit = 10, count = 0;

function fields(form) {
    var params = new URLSearchParams();
    new FormData(form).forEach((value, name) => value && params.append(name, value));
    return params;
}

function list(step) {
    if (step > 0 && page * limit >= count) {
        return false;
    }
    page = Math.max(1, page + step);
    var params = fields(document.forms[0]);
    params.set('page', page);
    params.set('limit', limit);
    fetch(base + '/list?' + params).then(r => r.json()).then(r => {
        count = r.count;
        var names = [...document.querySelectorAll('th[data-f]')].map(th => th.dataset.f);
        var body = document.querySelector('tbody');
        body.innerHTML = '';
        r.data.forEach(row => {
            var tr = body.insertRow();
            names.forEach(name => tr.insertCell().textContent = row[name] ?? '');
            tr.insertCell().innerHTML = '<a href="' + base + '/edit?id=' + row.id + '">编辑</a> <button onclick="remove(' + row.id + ')">删除</button>';
        });
        document.getElementById('page').textContent = page + ' / ' + Math.max(1, Math.ceil(count / limit));
    });
    return false;
}

function remove(rowId) {
    fetch(base + '/delete', {method: 'POST', body: new URLSearchParams({id: rowId})}).then(() => list(0));
}

function save(form, action) {
    var params = fields(form);
    if (id) {
        params.set('id', id);
    }
    fetch(base + action, {method: 'POST', body: params}).then(r => r.json()).then(r => {
        document.getElementById('reply').textContent = r.success ? '成功' : r.message;
    });
    return false;
}

function fill() {
    fetch(base + '/detail?id=' + id).then(r => r.json()).then(r => {
        var form = document.forms[0];
        for (var name in r.data) {
            if (form[name]) {
                form[name].value = r.data[name];
            }
        }
    });
}
