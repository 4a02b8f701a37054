/*
 * Reduces the call-like form "expression . identifier ( expressions )" after its closing
 * parenthesis, turning the six top frames into one atomic expression. Every overridden lookahead
 * handler does the same walk: End, the "as" token, OR, AND, comma, the arithmetic operators, % and
 * a dot. Each takes six getPrev steps from RPar down through the receiver expression to the state
 * beneath it. The factory's is receives the six nodes in source order, the result goes to
 * visitAtomicExpressionOfAny on that lower state, and the lookahead is replayed on the state it
 * returns, so no handler consumes its symbol.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generics pin the frames from the top down as RPar, expression list, LPar, Identifier,
 * Dot and the receiver Expression. This lets each handler walk them with typed getPrev calls.
 */
public class StateRPar76
    extends StackState<RPar,
        StackState<List<Expression<?>>,
            StackState<LPar,
                StackState<Identifier,
                    StackState<Dot,
                        StackState<Expression<?>, ? extends State>>>>>> {
    /**
     * prev is the expression-list frame already sitting on the LPar, Identifier, Dot and
     * Expression frames; the constructor passes it with the RPar node to the superclass.
     */
    public StateRPar76(
        SelectRules factory,
        RPar node,
        StackState<List<Expression<?>>,
            StackState<LPar,
                StackState<Identifier,
                    StackState<Dot,
                        StackState<Expression<?>, ? extends State>>>>> prev
    ) {
        super(factory, node, prev);
    }

    /**
     * At end of input the call is reduced first, so End reaches a state that holds the finished
     * atomic expression. For "p.f(a, b)" followed by End, is receives p, the dot, f, the opening
     * parenthesis, [a, b] and the closing parenthesis.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitEnd(symbol);
    }

    /**
     * The "as" keyword arrives as a Token bound by name; reducing first means the state that
     * handles "as" receives the whole call as one atomic expression.
     */
    @Override
    public State visitToken(@Named("as") Token symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitToken(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * A comma also triggers the reduction, so in "p.f(a), q" the call is complete before the comma
     * is visited on the state reached after the reduction.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitMinus(symbol);
    }

    /**
     * Star, like the other operators here, only reduces and replays; this class decides nothing
     * about operator precedence, which is left to the state returned from
     * visitAtomicExpressionOfAny.
     */
    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitToken$(symbol);
    }

    /**
     * A dot after the closing parenthesis, as in "p.f(a).g(b)", is replayed after the reduction,
     * so the state that handles that dot receives p.f(a) as a single atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        var prev = expr.getPrev();
        return prev.visitAtomicExpressionOfAny(
            this.getFactory().is(expr.getNode(), dot.getNode(), id.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitDot(symbol);
    }

    /**
     * Reads the six nodes bottom to top without removing any frame, in the same order the handlers
     * pass to is.
     */
    public List<Object> stack() {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var id = lpar.getPrev();
        var dot = id.getPrev();
        var expr = dot.getPrev();
        return Arrays.asList(
            expr.getNode(),
            dot.getNode(),
            id.getNode(),
            lpar.getNode(),
            exprs.getNode(),
            getNode()
        );
        //<atomic-expression>=<expression>.<identifier>l_par<expressions>r_par
    }
}
