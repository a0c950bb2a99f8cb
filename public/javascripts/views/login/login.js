// The forgot-password page (sendPassword): posts the e-mail with the page's classic CSRF token to
// /forgotpassword and shows the answer. The page's stylesheets are not shipped, so the parts marked
// noDisplay are hidden here.
(function () {
    var form = document.getElementById('reset-password-form');
    var sent = document.getElementById('mailSentContainer');
    var hidden = document.querySelectorAll('.noDisplay, #mailSentContainer');
    for (var i = 0; i < hidden.length; i++) hidden[i].style.display = 'none';

    function send(event) {
        event.preventDefault();
        if (!form.reportValidity()) return;
        var email = document.getElementById('forgotPasswordEmail').value;
        var xhr = new XMLHttpRequest();
        xhr.open('POST', '/forgotpassword');
        xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
        xhr.setRequestHeader('X-Requested-With', 'XMLHttpRequest');
        xhr.onloadend = function () {
            if (xhr.status === 200 && xhr.responseText === 'success') {
                document.getElementById('checkMail').textContent = email;
                document.getElementById('forgotPasswordContainer').style.display = 'none';
                sent.style.display = 'block';
            } else {
                document.getElementById('errorNotification').style.display = 'block';
            }
        };
        xhr.send('email=' + encodeURIComponent(email) +
            '&classicCsrfToken=' + encodeURIComponent(document.getElementById('classicCsrfToken').value));
    }

    form.onsubmit = send;
    document.getElementById('forgotPasswordSend').onclick = send;
})();
