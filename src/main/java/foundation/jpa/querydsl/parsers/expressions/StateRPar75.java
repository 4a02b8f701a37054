/*
 * Reduces the membership test "expression IN ( expressions )" once its closing parenthesis is on
 * top. On THEN, OR or AND, each handler walks five frames down with getPrev and passes the left
 * expression, IN, LPar, the expression list and the RPar node to the factory's is. It delivers the
 * result through visitRelationalExpressionOfAny on the frame below the left expression, then
 * replays the lookahead there.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type fixes the stack shape from the top down: RPar on the expression list, on LPar, on the
 * IN keyword, on the left-hand expression.
 */
public class StateRPar75 extends StackState<RPar,
    StackState<List<Expression<?>>,
        StackState<LPar,
            StackState<In,
                StackState<Expression<?>, ? extends State>>>>> {
    public StateRPar75(SelectRules factory, RPar node, StackState<List<Expression<?>>,
        StackState<LPar,
            StackState<In,
                StackState<Expression<?>, ? extends State>>>> prev) {
        super(factory, node, prev);
    }

    /**
     * For "x IN (1, 2) THEN", THEN reduces the five frames into one relational expression built
     * from x and the list [1, 2], and THEN is then visited again on the resulting state.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var in = lpar.getPrev();
        var expr = in.getPrev();
        var prev = expr.getPrev();
        return prev.visitRelationalExpressionOfAny(
            this.getFactory().is(expr.getNode(), in.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var in = lpar.getPrev();
        var expr = in.getPrev();
        var prev = expr.getPrev();
        return prev.visitRelationalExpressionOfAny(
            this.getFactory().is(expr.getNode(), in.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var in = lpar.getPrev();
        var expr = in.getPrev();
        var prev = expr.getPrev();
        return prev.visitRelationalExpressionOfAny(
            this.getFactory().is(expr.getNode(), in.getNode(), lpar.getNode(), exprs.getNode(), getNode())
        ).visitAnd(symbol);
    }

    /**
     * Lists the five nodes in rule order, left-hand expression first, without changing the stack.
     */
    public List<Object> stack() {
        var exprs = this.getPrev();
        var lpar = exprs.getPrev();
        var in = lpar.getPrev();
        var expr = in.getPrev();
        return Arrays.asList(
            expr.getNode(),
            in.getNode(),
            lpar.getNode(),
            exprs.getNode(),
            getNode()
        );
        //<relational-expression>=<expression>"IN"l_par<expressions>r_par
    }
}
